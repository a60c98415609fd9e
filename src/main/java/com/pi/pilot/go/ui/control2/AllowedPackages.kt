/*
 * Holds a fixed list of package names and tests names against it.
 */
@file:JvmName("AllowedPackages")

package com.pi.pilot.go.ui.control2

private val allowedPackages = listOf(
    "com.pi.pilot.camera",
    "com.pi.pilot.gallery",
    "com.pi.pilot.setting",
    "com.pi.pilot.live",
    "com.pi.pilot.streetview"
)

/**
 * The match is exact and case-sensitive, so a subpackage name returns false.
 */
fun isAllowedPackage(packageName: String): Boolean = allowedPackages.contains(packageName)
