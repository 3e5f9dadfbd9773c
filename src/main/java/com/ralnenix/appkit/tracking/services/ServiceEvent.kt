/*
 * Marker type for events mapped into a service's form.
 */
package com.ralnenix.appkit.tracking.services

interface ServiceEvent
