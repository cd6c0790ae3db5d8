package net.lannedor.shinobioriginsutils.proxy;

/**
 * Its type alone makes CommonProxy pick the client side.
 */
public class ClientProxy extends CommonProxy {
}
