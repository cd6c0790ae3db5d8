/*
 * Common's behaviour, typed also as IClient, held in one static instance.
 */
package net.lannedor.shinobioriginsutils.client;

import net.lannedor.shinobioriginsutils.common.Common;
import net.lannedor.shinobioriginsutils.network.interfaces.IClient;

public class Client extends Common implements IClient {

    public static Client INSTANCE = new Client();
}
