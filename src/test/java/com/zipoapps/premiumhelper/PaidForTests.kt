package com.zipoapps.premiumhelper

/** Test code alone may set the billing stand-in to paid. */
fun setPaidForTests(paid: Boolean) {
    Premium.paidForTests = paid
}
