// Stand-in for Minecraft's server: one world, its players and commands; it is the console sender.
package net.minecraft.server;

import java.util.List;
import java.util.UUID;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class MinecraftServer implements ICommandSender {

    public final World world = new World(false);
    private final PlayerList playerList = new PlayerList();
    private final CommandHandler commandManager = new CommandHandler(this);

    public PlayerList func_184103_al() {
        return playerList;
    }

    public CommandHandler func_71187_D() {
        return commandManager;
    }

    public String[] func_71213_z() {
        List<EntityPlayerMP> players = playerList.func_181057_v();
        String[] names = new String[players.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = players.get(i).func_70005_c_();
        return names;
    }

    public Entity func_175576_a(UUID uuid) {
        // Searches only this one world; Minecraft checks every loaded dimension.
        for (Entity entity : world.field_72996_f) {
            if (entity.func_110124_au().equals(uuid))
                return entity;
        }
        return null;
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return true;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        // Prints to standard output with a prefix; Minecraft logs the plain text through its
        // logger.
        System.out.println("[Server] " + component.func_150260_c());
    }
}
