package com.zipoapps.premiumhelper

/** Lets test code alone set the PremiumHelper stand-in paid or unpaid. */
fun setPaidForTests(paid: Boolean) {
    Premium.paidForTests = paid
}
