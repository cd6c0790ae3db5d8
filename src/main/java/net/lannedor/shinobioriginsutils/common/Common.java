package net.lannedor.shinobioriginsutils.common;

import net.lannedor.shinobioriginsutils.network.interfaces.ISide;

/**
 * The side object of a dedicated server, and the base of the client and server ones.
 */
public class Common implements ISide {

    public static Common INSTANCE = new Common();
}
