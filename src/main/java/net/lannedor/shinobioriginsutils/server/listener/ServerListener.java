package net.lannedor.shinobioriginsutils.server.listener;

/**
 * Registered on the Forge event bus during Server init.
 */
public class ServerListener {
}
