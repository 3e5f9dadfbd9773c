/*
 * Declares no members, so any class can implement it without adding behavior.
 */
package com.ralnenix.blossom.base.network

interface UserAgentInfixProvider
