package com.mckj.annotations

/** Marks a DRouter service class for the maker's route-table generator; the build has no such generator. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class IAARouter
