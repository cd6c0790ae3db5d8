/*
 * Checks the whole load through Host's shared server: that both config files are written, the
 * susanoo jutsu and the commands are registered, and Server.SERVER is set. It also checks that a
 * joining player receives the configs through the config packet.
 */
package net.lannedor.shinobioriginsutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.ResourceLocation;
import net.lannedor.shinobioriginsutils.common.jutsu.JutsuRegistry;
import net.lannedor.shinobioriginsutils.server.Server;

@RunWith(MixinRunner.class)
public class LifecycleTest {

    @Test
    public void serverLoadsTheMod() throws Exception {
        DedicatedServer server = Host.server();

        assertTrue(Host.configFile("main").isFile() && Host.configFile("releases").isFile());
        assertSame(JutsuRegistry.SUSANOO, JutsuRegistry.getJutsu(new ResourceLocation("shinobioriginsutils", "susanoo")));
        // Both spellings, FixInvul and fixinvul, must be registered.
        assertTrue(server.func_71187_D().func_71555_a().keySet().containsAll(Arrays.asList("executejutsu", "FixInvul", "fixinvul")));
        assertSame(server, Server.SERVER);
    }

    @Test
    public void joiningPlayerGetsTheConfigsThroughThePacket() throws Exception {
        Host.server();
        // Cleared so that any value found after the join must have come from it.
        Host.probe.received = null;

        Host.run("join Syncer");

        NBTTagCompound received = Host.probe.received;
        assertNotSame(Host.probe.writeToNBT(), received);
        assertEquals("hello", received.func_74779_i("sent"));
    }
}
