package com.pi.pilot.open.core.client;

/**
 * Client工厂
 */

public final class ClientFactory {
}
