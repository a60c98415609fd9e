/*
 * Operation codes for Success.type; RestoreDelInterceptor reports each restore as INSERT.
 */
package com.pi.pilot.core.media.core

const val INSERT = 0
const val DELETE = 1
const val UPDATE = 2
