// Stand-in for the Forge dedicated server, the start: loads the mod on the server side, registers a
// few jutsu items of the Naruto mod and runs console lines read from standard input.
package net.minecraft.server.dedicated;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.narutomod.item.ItemJutsu;

/**
 * Unlike Minecraft's dedicated server, which reads its properties, opens a network port and runs a
 * tick loop, this only fires the FML lifecycle events to one mod and runs console lines until
 * stop.
 */
public class DedicatedServer extends MinecraftServer {

    public static final String MOD_CLASS = "net.lannedor.shinobioriginsutils.ShinobiOriginsUtils";
    public static final int OP_PERMISSION_LEVEL = 4;

    /**
     * Loads the mod with its config folder under runDir and starts the server.
     */
    public DedicatedServer(File runDir) throws ReflectiveOperationException {
        registerJutsuItem("katon", "fireball", "great_fire_annihilation");
        registerJutsuItem("suiton", "water_dragon");

        Loader.loadMod(Class.forName(MOD_CLASS, true, getClass().getClassLoader()), Side.SERVER);
        Loader.fire(new FMLPreInitializationEvent(new File(runDir, "config")));
        Loader.fire(new FMLInitializationEvent());
        Loader.fire(new FMLPostInitializationEvent());
        Loader.fire(new FMLServerStartingEvent(this));
        Loader.fire(new FMLServerStartedEvent());
    }

    /**
     * Registers narutomod:<name>, whose jutsus print what they are asked to do when cast.
     */
    private static void registerJutsuItem(String name, String... jutsus) {
        ItemJutsu.JutsuEnum[] list = new ItemJutsu.JutsuEnum[jutsus.length];
        for (int i = 0; i < jutsus.length; i++) {
            String jutsu = jutsus[i];
            list[i] = new ItemJutsu.JutsuEnum(i, jutsu, (stack, entity, power) -> {
                System.out.println(entity.func_70005_c_() + " casts " + jutsu + " with power " + power);
                return true;
            });
        }
        ResourceLocation key = new ResourceLocation("narutomod", name);
        Item.field_150901_e.func_82595_a(key, new ItemJutsu.Base(list).setRegistryName(key));
    }

    /**
     * Adds an operator player and fires its login.
     */
    public EntityPlayerMP join(String name) {
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        // Every joining player gets operator level here; Minecraft takes it from the ops list.
        player.permissionLevel = OP_PERMISSION_LEVEL;
        func_184103_al().func_72377_c(player);
        System.out.println(name + " joined with UUID " + player.func_110124_au());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * Runs one console line: "join <name>", "/<command> [args]" as the console, or
     * "<name> /<command> [args]" as that player. False for "stop".
     */
    public boolean handle(String line) {
        line = line.trim();
        int command = line.indexOf('/');
        if (line.equals("stop"))
            return false;
        if (line.startsWith("join ")) {
            join(line.substring(5).trim());
            return true;
        }
        if (command == 0) {
            func_71187_D().func_71556_a(this, line);
            return true;
        }
        EntityPlayerMP player = command > 0 ? func_184103_al().func_152612_a(line.substring(0, command).trim()) : null;
        if (player != null)
            func_71187_D().func_71556_a(player, line.substring(command));
        else if (!line.isEmpty())
            System.out.println("Unknown input: " + line);
        return true;
    }

    public void stop() throws ReflectiveOperationException {
        Loader.fire(new FMLServerStoppingEvent());
        Loader.fire(new FMLServerStoppedEvent());
    }

    public static void main(String[] args) throws Exception {
        DedicatedServer server = new DedicatedServer(new File(args.length > 0 ? args[0] : "run"));
        System.out.println("Server started: join <name> | /<command> [args] | <name> /<command> [args] | stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && server.handle(line); line = in.readLine()) {
        }
        server.stop();
    }
}
