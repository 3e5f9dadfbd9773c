package com.ralnenix.ogkit.tracking.api

/** Every tracking service of the app, one per class; building it starts them all. */
class TrackingServices(val services: List<TrackingService>)
