// Stand-in for Minecraft's command base: the completion helper.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Minecraft's, supplies no default permission check.
 */
public abstract class CommandBase implements ICommand {

    public static List<String> func_71530_a(String[] args, String... possibilities) {
        String last = args[args.length - 1];
        List<String> matches = new ArrayList<>();
        for (String possibility : possibilities) {
            if (possibility.regionMatches(true, 0, last, 0, last.length()))
                matches.add(possibility);
        }
        return matches;
    }
}
