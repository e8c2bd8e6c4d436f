/*
 * Enumeration with a single lowercase constant, impression_api.
 */
package com.calverel.ad_manager.utils

enum class ApiType {
    impression_api,
}
