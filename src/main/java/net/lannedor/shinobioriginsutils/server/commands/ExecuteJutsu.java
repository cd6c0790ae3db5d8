/*
 * Implements the /executejutsu command, which makes a living entity perform a jutsu taken from a
 * jutsu item found by alias. Execution parses the index, the power and an optional UUID, using the
 * sender's own entity when no UUID is given. It resolves the item through a ReleasesConfig learner
 * and fetches a per-entity ItemStack from a static cache keyed by UUID, so repeated calls for the
 * same entity and item reuse one stack and its NBT. It writes the zero-based jutsu index into that
 * stack and resets its cooldown map by reflection. It then confirms the index exists, reads the
 * jutsu back through the mixin invoker and calls createJutsu.
 */
package net.lannedor.shinobioriginsutils.server.commands;

import com.google.common.collect.Lists;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.narutomod.item.ItemJutsu;
import net.lannedor.shinobioriginsutils.common.config.ReleasesConfig;
import net.lannedor.shinobioriginsutils.common.data.Learner;
import net.lannedor.shinobioriginsutils.mixins.narutomod.pre032BETA.JutsuBaseInvokers;

public class ExecuteJutsu implements ICommand {
    /**
     * Maps an entity UUID to the stacks made for it, at most one per item. It is static, so cached
     * stacks and their NBT persist across executions, and nothing in this class removes entries.
     */
    private static HashMap<UUID, List<ItemStack> > cachedItemStacks = new HashMap<>();

    private final List<String> aliases;

    public ExecuteJutsu() {
        aliases = Lists.newArrayList("executejutsu");
    }

    @Override
    public int compareTo(ICommand other) {
        // Commands are ordered by their name.
        return this.func_71517_b().compareTo(other.func_71517_b());
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Every sender passes this check; the level 2 permission test happens inside execute
        // instead.
        return true;
    }

    @Override
    public List func_71514_a() {
        return new ArrayList<String>();
    }

    @Override
    public List func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        // Only the first argument gets suggestions; every later position gets an empty list.
        if (args.length == 1) {
            return CommandBase.func_71530_a(args, server.func_71213_z());
        }

        return Collections.emptyList();
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        if(index == 0) return true;

        return false;
    }

    @Override
    public String func_71517_b() {
        return "executejutsu";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/executejutsu <jutsuItem> <jutsuIndex> <power> <entityUUID>";
    }

    public static boolean hasEntityCache(Entity user) {
        // A null entity counts as having no cache, which makes every helper below treat null as a
        // miss.
        if(user == null) {
            return false;
        }

        return cachedItemStacks.containsKey(user.func_110124_au());
    }

    public static List<ItemStack> getEntityCache(Entity user) {
        // Returns null rather than an empty list when the entity has no entry.
        if(!hasEntityCache(user)) {
            return null;
        }

        return cachedItemStacks.get(user.func_110124_au());
    }

    public static void setEntityCache(Entity user) {
        if(user == null) {
            return;
        }

        // Replaces any existing list with a new empty one, so callers check hasEntityCache first,
        // as getOrAddCachedItemStack does.
        cachedItemStacks.put(user.func_110124_au(), new ArrayList<>());
    }

    /**
     * Matches on registry name strings compared case-insensitively, and the first match wins. Both
     * a missing cache and no match return the shared EMPTY constant.
     */
    public static ItemStack getStackInCache(Entity user, Item item) {
        if(!hasEntityCache(user)) {
            return ItemStack.field_190927_a;
        }

        // The guard above ensures a list exists, because setEntityCache always stores a non-null
        // list.
        for(ItemStack stack : Objects.requireNonNull(getEntityCache(user))) {
            if(stack.func_77973_b().getRegistryName().toString().equalsIgnoreCase(item.getRegistryName().toString())) {
                return stack;
            }
        }

        return ItemStack.field_190927_a;
    }

    public static void putItemInCache(Entity user, Item item) {
        // Does nothing for an entity with no cache. Otherwise it appends a fresh stack of the item
        // with count 1 and no tag.
        if(!hasEntityCache(user)) {
            return;
        }

        getEntityCache(user).add(new ItemStack(item));
    }

    public static boolean hasItemInCache(Entity user, Item item) {
        // Relies on identity with the EMPTY constant, which is exactly what getStackInCache
        // returns on a miss.
        return getStackInCache(user, item) != ItemStack.field_190927_a;
    }

    /**
     * Creates the entity list, then the stack, then looks it up again, so the caller gets the very
     * stack held in the cache. For example, the first call for entity A and item X stores one new
     * X stack; the second call returns that same object with any NBT written to it.
     */
    public static ItemStack getOrAddCachedItemStack(Entity user, Item item) {
        if(!hasEntityCache(user)) {
            setEntityCache(user);
        }

        if(!hasItemInCache(user, item)) {
            putItemInCache(user, item);
        }

        return getStackInCache(user, item);
    }

    /**
     * Returns null for a null alias, an alias with no learner, or a learner without an item.
     * Otherwise it returns the target entity's cached stack.
     */
    public ItemStack getJutsuItemByName(Entity user, String name) {
        if(name == null) {
            return null;
        }

        Learner learner = ReleasesConfig.getLearnerFromAlias(name);

        if(learner == null) {
            return null;
        }

        Item item = learner.getItem();

        if(item == null) {
            return null;
        }

        return getOrAddCachedItemStack(user, item);
    }

    public void setItemStackJutsu(ItemStack stack, int index) {
        NBTTagCompound tag = stack.func_77978_p();

        // A missing tag is created and attached to the stack before writing, so the index is
        // stored on the stack itself and not on a detached tag.
        if(tag == null) {
            tag = new NBTTagCompound();
            stack.func_77982_d(tag);
        }

        tag.func_74768_a("JutsuIndexKey", index);
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) throws CommandException {
        // The level 2 check is made under the command's name for every sender.
        if(!sender.func_70003_b(2, "executejutsu")) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "You do not have permission to use this command."));
            return;
        }

        // Three arguments target the sender's own entity; four take an explicit UUID. Here cmd[0]
        // is the alias, because the command name is not part of the arguments.
        boolean canUseCommand = cmd.length == 4 || cmd.length == 3;

        if(!canUseCommand) {
            sender.func_145747_a(new TextComponentString("Usage: " + func_71518_a(sender)));
            return;
        }

        int index = 0;
        float power = 0.0f;

        try {
            // The user enters a 1-based index, which is converted to 0-based further down.
            index = Integer.parseInt(cmd[1]);
        } catch (NumberFormatException e) {
            sender.func_145747_a(new TextComponentString("Invalid index. Please enter a valid integer."));
            return;
        }

        try {
            power = Float.parseFloat(cmd[2]);
        } catch (NumberFormatException e) {
            sender.func_145747_a(new TextComponentString("Invalid power. Please enter a valid number."));
            return;
        }


        UUID entityUUID;

        if(cmd.length == 3) {
            // A sender without an entity, such as one that is not in the world, must give the UUID
            // form.
            if(sender.func_174793_f() == null) {
                sender.func_145747_a(new TextComponentString("Usage: " + func_71518_a(sender)));
                return;
            }

            entityUUID = sender.func_174793_f().func_110124_au();
        } else {
            try {
                entityUUID = UUID.fromString(cmd[3]);
            } catch (IllegalArgumentException e) {
                sender.func_145747_a(new TextComponentString("Invalid uuid. Please enter a valid uuid."));
                return;
            }
        }

        // The entity is found by UUID across the whole server, not only near the sender.
        Entity entity = server.func_175576_a(entityUUID);

        if(entity == null) {
            sender.func_145747_a(new TextComponentString("No Entity with that UUID"));
            return;
        }

        if(!(entity instanceof EntityLivingBase)) {
            sender.func_145747_a(new TextComponentString("No living Entity with that UUID"));
            return;
        }

        // The stack is cached for the target entity, not the sender, so each target keeps its own
        // item state.
        ItemStack jutsuItem = getJutsuItemByName(entity, cmd[0]);

        if(jutsuItem == null) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "No Learner by that name"));
            return;
        }

        // An item that is not an ItemJutsu.Base ends the command without any message.
        if(!(jutsuItem.func_77973_b() instanceof ItemJutsu.Base)) {
            return;
        }

        // The index is stored 0-based: "/executejutsu X 3 1.5" writes 2 under JutsuIndexKey.
        setItemStackJutsu(jutsuItem, index-1);

        ItemJutsu.Base base = (ItemJutsu.Base) jutsuItem.func_77973_b();

        // resetCooldownMap is not public, so it is invoked reflectively
        try {
            // Any reflection failure is swallowed, and execution still goes on to the index check
            // below.
            Method method = ItemJutsu.Base.class.getDeclaredMethod("resetCooldownMap", ItemStack.class);
            method.setAccessible(true);
            method.invoke(base, jutsuItem);
        } catch (Exception ignored) {}

        // The tag is non-null here because setItemStackJutsu created it. A cooldown key for the
        // stored index is taken as proof that the index exists; index 3 checks "JutsuCDMapKey2".
        if(!jutsuItem.func_77978_p().func_74764_b("JutsuCDMapKey" + (index - 1))) {
            sender.func_145747_a(new TextComponentString("No Jutsu with Index: " + index));
            return;
        }

        // The jutsu is read back from the stack using the index just written, through the invoker
        // of the protected ItemJutsu.Base.getCurrentJutsu.
        ItemJutsu.JutsuEnum jutsuEnum = ((JutsuBaseInvokers) base).invokeGetCurrentJutsu(jutsuItem);

        if(jutsuEnum == null) {
            sender.func_145747_a(new TextComponentString("Invalid jutsu index"));
            return;
        }

        // The cast holds because of the living-entity check above. Power is passed on unchanged
        // from the third argument.
        jutsuEnum.jutsu.createJutsu(jutsuItem, (EntityLivingBase) entity, power);
    }

    @Nullable
    private EntityPlayer getPlayer(MinecraftServer server, ICommandSender sender, String playerName) {
        return server.func_184103_al().func_152612_a(playerName);
    }
}
