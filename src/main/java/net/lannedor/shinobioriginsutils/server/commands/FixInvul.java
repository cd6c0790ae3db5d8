/*
 * Implements the FixInvul command, which calls func_110149_m with 0 on a living entity. With no
 * arguments it targets the sender's own entity and needs no permission. With a player name it
 * requires level 2 and targets that online player. Senders without an entity get no effect, even
 * when they name a player.
 */
package net.lannedor.shinobioriginsutils.server.commands;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class FixInvul implements ICommand {
    /**
     * The same string serves as the command name and the usage text. Its lowercase copy becomes
     * the alias, so "fixinvul" also works.
     */
    public static String name = "FixInvul";
    private final List<String> aliases = Lists.newArrayList(name.toLowerCase());

    @Override
    public int compareTo(ICommand other) {
        return this.func_71517_b().compareTo(other.func_71517_b());
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Anyone may run the self-targeting form; naming another player is checked inside execute.
        return true;
    }

    @Override
    public List func_71514_a() {
        return aliases;
    }

    @Override
    public List func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        return Collections.emptyList();
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        if(index == 0) return true;

        return false;
    }

    @Override
    public String func_71517_b() {
        return name;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/" + name;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) throws CommandException {
        // Senders with no entity stop here silently, before any argument is read.
        Entity entity = sender.func_174793_f();

        if(entity == null) {
            return;
        }

        // The self-targeting form skips the permission check.
        if (cmd.length == 0) {
            fixInvulEntity(sender, entity);
            return;
        }

        // Naming another player needs permission level 2.
        if(!sender.func_70003_b(2, name)) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "You do not have permission to use this command."));
            return;
        }

        String plrName = cmd[0];
        // Only online players are found by name, and an unknown name ends the command silently.
        EntityPlayerMP playerMP = server.func_184103_al().func_152612_a(plrName);

        if(playerMP == null) {
            return;
        }

        fixInvulEntity(sender, playerMP);
    }

    public static void fixInvulEntity(ICommandSender sender, Entity entity) {
        // Entities that are not living are ignored without a message.
        if(!(entity instanceof EntityLivingBase)) {
            return;
        }

        ((EntityLivingBase) entity).func_110149_m(0);
    }
}
