package com.ralnenix.blossom.base

/**
 * Marks a type as taking priority over others of its kind.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Priority
