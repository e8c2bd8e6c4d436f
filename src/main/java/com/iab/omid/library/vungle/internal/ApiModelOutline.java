/*
 * Declares an empty final class with no fields, methods or explicit constructors.
 */
package com.iab.omid.library.vungle.internal;

public final class ApiModelOutline {}
