/*
 * Declares an empty final class implementing UserAgentInfixProvider, adding no members.
 */
package com.ralnenix.blossom.base.network;

public final class DefaultUserAgentInfixProvider implements UserAgentInfixProvider {}
