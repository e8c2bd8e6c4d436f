/*
 * Declares an empty final class with no fields or methods.
 */
package com.ez.filemanager.main_code.view_models;

public final class MainViewModel$$ExternalSyntheticApiModelOutline1 {
}
