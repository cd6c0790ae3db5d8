// Stand-in for Minecraft's command manager: registers commands by name and alias, runs and completes
// typed command lines.
package net.minecraft.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class CommandHandler {

    private final Map<String, ICommand> commands = new HashMap<>();
    private final MinecraftServer server;

    public CommandHandler(MinecraftServer server) {
        this.server = server;
    }

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a())
            commands.putIfAbsent(alias, command);
        return command;
    }

    public Map<String, ICommand> func_71555_a() {
        return commands;
    }

    /**
     * Replies are literal English and the input is not trimmed, unlike Minecraft's translated
     * messages.
     */
    public int func_71556_a(ICommandSender sender, String input) {
        String[] parts = split(input);
        ICommand command = commands.get(parts[0]);
        if (command == null) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Unknown command. Try /help for a list of commands"));
            return 0;
        }
        if (!command.func_184882_a(server, sender)) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "You do not have permission to use this command."));
            return 0;
        }
        try {
            command.func_184881_a(server, sender, Arrays.copyOfRange(parts, 1, parts.length));
            return 1;
        } catch (CommandException e) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + e.getMessage()));
            return 0;
        }
    }

    public List<String> func_71558_b(ICommandSender sender, String input, BlockPos pos) {
        String[] parts = split(input);
        ICommand command = commands.get(parts[0]);
        // A line with no space completes to nothing here, while Minecraft lists the matching
        // command names.
        if (parts.length < 2 || command == null || !command.func_184882_a(server, sender))
            return Collections.emptyList();
        return command.func_184883_a(server, sender, Arrays.copyOfRange(parts, 1, parts.length), pos);
    }

    private static String[] split(String input) {
        return (input.startsWith("/") ? input.substring(1) : input).split(" ", -1);
    }
}
