/*
 * Checks each mixin through the mod classes it patches, calling the patched methods the way those
 * mods would. The assertions look at entity data, chakra, potion effects, flame colour and
 * cancellation. Players come from Host.player, so every test shares one world and one server.
 * Switches are set through Host.mainConfig, which rewrites main.json, so a switch keeps its last
 * value for later tests, and each test sets every switch it depends on. Event listeners are
 * wrapped in Host.with, so they are gone once the call under test returns.
 */
package net.lannedor.shinobioriginsutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.feed_the_beast.ftblib.lib.data.ForgePlayer;
import com.feed_the_beast.ftblib.lib.data.ForgeTeam;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;

import net.mcreator.kabutoaddon.DefensiveProcedure;
import net.mcreator.kabutoaddon.KabutoConfig;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.narutomod.Chakra;
import net.narutomod.PlayerTracker;
import net.narutomod.entity.EntityFlameFormation;
import net.narutomod.entity.EntityHakkeshoKeiten;
import net.narutomod.entity.EntityRasengan;
import net.narutomod.entity.EntitySlug;
import net.narutomod.entity.EntitySusanooBase;
import net.narutomod.entity.EntitySusanooSkeleton;
import net.narutomod.entity.EntityTransformationJutsu;
import net.narutomod.item.ItemBoneArmor;
import net.narutomod.item.ItemMangekyoSharinganEternal;
import net.narutomod.item.ItemRinnegan;
import net.narutomod.item.ItemSharingan;
import net.narutomod.potion.PotionFeatherFalling;
import net.narutomod.procedure.ProcedureKamuiTeleportEntity;
import net.narutomod.procedure.ProcedureSusanoo;
import net.narutomod.procedure.ProcedureUtils;
import net.lannedor.shinobioriginsutils.common.config.MainConfig;
import net.lannedor.shinobioriginsutils.common.event.ChakraEvent;
import net.lannedor.shinobioriginsutils.common.event.DojutsuEvent;
import net.lannedor.shinobioriginsutils.common.event.ProcedureUtilsEvent;
import net.lannedor.shinobioriginsutils.common.event.SusanooEvent;
import net.lannedor.shinobioriginsutils.common.jutsu.JutsuRegistry;
import net.lannedor.shinobioriginsutils.common.utils.EntityUtils;
import noppes.npcs.entity.EntityNPCInterface;

/**
 * Each patch through the stand-in method it patches, called as the patched mod would call it.
 */
@RunWith(MixinRunner.class)
public class MixinTest {

    /**
     * Carries only the customnpcs mod id, for the transformation test to load as that mod.
     */
    @Mod(modid = "customnpcs")
    public static class CustomNpcsMod {
    }

    private static ItemStack stack(Item item, String key, Object value) {
        ItemStack stack = new ItemStack(item);
        // Every stack gets a compound even without a key, because tests later read or write it.
        stack.func_77982_d(new NBTTagCompound());
        if (key != null)
            stack.func_77978_p().func_74778_a(key, String.valueOf(value));
        return stack;
    }

    private static double chakra(EntityLivingBase entity) {
        return Chakra.pathway(entity).getAmount();
    }

    @Test
    public void susanooJutsuActivatesAboveBattleXpThenDeactivates() throws Exception {
        EntityPlayerMP player = Host.player();
        // A plain Item as helmet carries no dojutsu.
        player.func_184201_a(EntityEquipmentSlot.HEAD, stack(new Item(), null, null));
        // A negative consume adds chakra, so the pathway holds 1000.
        Chakra.pathway(player).consume(-1000);
        HashMap<String, Object> dependencies = new HashMap<>();
        dependencies.put("entity", player);
        dependencies.put("is_pressed", false);

        JutsuRegistry.SUSANOO.execute(player.func_184582_a(EntityEquipmentSlot.HEAD), player, dependencies);
        assertFalse(player.getEntityData().func_74767_n("susanoo_activated"));
        // Refused: no activation flag is set and all 1000 chakra remain.
        assertEquals(1000, chakra(player), 0);

        // With 2000 battle XP the jutsu activates even with an empty stack, costing 500 of the
        // 1000 chakra.
        PlayerTracker.addBattleXp(player, 2000);
        JutsuRegistry.SUSANOO.execute(ItemStack.field_190927_a, player, dependencies);
        assertEquals(500, chakra(player), 0);
        // The summoned entity is looked up by the id the jutsu stored in the player's entity data.
        EntitySusanooBase susanoo = (EntitySusanooBase) player.field_70170_p.func_73045_a(player.getEntityData().func_74762_e("summonedSusanooID"));
        assertTrue(susanoo instanceof EntitySusanooSkeleton.EntityCustom);

        // At 400 ticks, the next execute deactivates.
        player.getEntityData().func_74780_a("susanoo_ticks", 400);
        JutsuRegistry.SUSANOO.execute(ItemStack.field_190927_a, player, dependencies);
        assertFalse(player.getEntityData().func_74767_n("susanoo_activated"));
        assertTrue(susanoo.field_70128_L);
        // Deactivation kills the entity and applies weakness for 100 ticks at amplifier 3.
        PotionEffect weakness = player.func_70660_b(MobEffects.field_76437_t);
        assertEquals(100, weakness.func_76459_b());
        assertEquals(3, weakness.func_76458_c());
    }

    /**
     * Builds a new player marked as having an active susanoo, applies the setup and runs the
     * procedure. Feather falling must be applied in every case, and the other effect is returned:
     * callers expect it to be null exactly when debuffs are withheld.
     */
    private static PotionEffect deactivate(Consumer<EntityPlayerMP> setup) throws Exception {
        EntityPlayerMP player = Host.player();
        player.getEntityData().func_74757_a("susanoo_activated", true);
        setup.accept(player);
        ProcedureSusanoo.execute(player);
        assertNotNull(player.func_70660_b(PotionFeatherFalling.potion));
        return player.func_70660_b(MobEffects.field_76431_k);
    }

    @Test
    public void deactivationDebuffsWithheldForCreativeRinneganOrEternal() throws Exception {
        // A bare player gets the debuff.
        assertNotNull(deactivate(player -> { }));
        assertNull(deactivate(player -> player.creative = true));
        // A Rinnegan anywhere in the inventory withholds the debuff, here in slot 5, not only when
        // worn.
        assertNull(deactivate(player -> player.field_71071_by.field_70462_a.set(5, new ItemStack(ItemRinnegan.helmet))));
        Consumer<EntityPlayerMP> eternalHelmet = player -> player.func_184201_a(EntityEquipmentSlot.HEAD,
                new ItemStack(ItemMangekyoSharinganEternal.helmet));
        assertNull(deactivate(eternalHelmet));

        // Mutable, so one listener can answer true and then false.
        boolean[] answer = { true };
        Host.with(new Object() {
            @SubscribeEvent
            public void onEternal(DojutsuEvent.IsEternal event) {
                event.setEternal(answer[0]);
            }
        }, () -> {
            // The IsEternal answer overrides the helmet in both directions: true withholds for a
            // bare player, and false lets the debuff through even with the eternal helmet.
            assertNull(deactivate(player -> { }));
            answer[0] = false;
            assertNotNull(deactivate(eternalHelmet));
        });
    }

    @Test
    public void susanooUpgradeVetoedByListener() throws Exception {
        EntityPlayerMP player = Host.player();
        player.func_184220_m(new EntitySusanooSkeleton.EntityCustom(player));

        // Runs with no listener; the second call is vetoed.
        ProcedureSusanoo.upgrade(player);
        Host.with(new Object() {
            @SubscribeEvent
            public void onUpgrade(SusanooEvent.Upgrade event) {
                event.setCanUpgrade(false);
            }
        }, () -> ProcedureSusanoo.upgrade(player));

        // Level 1: the first upgrade counted, the vetoed one did not.
        assertEquals(1, player.getEntityData().func_74762_e("susanoo_level"));
    }

    @Test
    public void susanooSpawnCancelledOrColouredByDojutsu() throws Exception {
        EntityPlayerMP player = Host.player();
        Host.with(new Object() {
            @SubscribeEvent
            public void onSpawn(SusanooEvent.Spawn event) {
                event.setCanceled(true);
            }
        }, () -> assertTrue(new EntitySusanooSkeleton.EntityCustom(player).field_70128_L));

        // Owned by this player, since ownerId holds the player's UUID text.
        player.func_184201_a(EntityEquipmentSlot.HEAD, stack(new Host.Eye(), "ownerId", player.func_110124_au()));
        Chakra.pathway(player).consume(-10);
        EntitySusanooBase susanoo = new EntitySusanooSkeleton.EntityCustom(player);
        // With no listener, the flame colour comes from the Eye's getColor.
        assertEquals(0x00FF00, susanoo.getFlameColor());
        susanoo.func_70636_d();
        // One update with the owner's own eye costs 1 chakra, from 10 down to 9.
        assertEquals(9, chakra(player), 0);

        Host.with(new Object() {
            @SubscribeEvent
            public void onSpawn(SusanooEvent.Spawn event) {
                event.setFlameColor(0xFF0000);
            }
        }, () -> assertEquals(0xFF0000, new EntitySusanooSkeleton.EntityCustom(player).getFlameColor()));

        player.func_184201_a(EntityEquipmentSlot.HEAD, stack(new Host.Eye(), "ownerId", "someone else"));
        new EntitySusanooSkeleton.EntityCustom(player).func_70636_d();
        // With another owner's eye, one update costs 2, from 9 down to 7.
        assertEquals(7, chakra(player), 0);
    }

    @Test
    public void teamsStayLocked() throws Exception {
        ForgeTeam team = new ForgeTeam();
        ForgePlayer member = new ForgePlayer();
        team.addMember(member);
        team.setInvited(member, true);
        team.setRequestingInvite(member, true);
        team.setFreeToJoin(true);
        // Every flag is set before delete, so each check below must still hold against a team that
        // tried to open up.
        team.delete();

        assertFalse(team.removeMember(member));
        assertTrue(team.isMember(member));
        assertFalse(team.isInvited(member) || team.isRequestingInvite(member) || team.isFreeToJoin());
        // Read by reflection as well, so the field itself must be false, not only its getter's
        // answer.
        Field freeToJoin = ForgeTeam.class.getDeclaredField("freeToJoin");
        freeToJoin.setAccessible(true);
        assertEquals(false, freeToJoin.get(team));
    }

    @Test
    public void chakraGuardLimitedToFirst45TicksOfABlock() throws Exception {
        EntityPlayerMP player = Host.player();
        player.blocking = true;
        player.func_70095_a(true);
        // The pathway starts at 1000 chakra.
        Chakra.pathway(player).consume(-1000);
        HashMap<String, Object> dependencies = new HashMap<>();
        dependencies.put("entity", player);
        dependencies.put("world", player.field_70170_p);

        Host.mainConfig(MainConfig.Keys.FIX_KABUTOADDON_CHAKRA_GUARD, false);
        DefensiveProcedure.executeProcedure(dependencies);
        // With the switch false, one run gives resistance at amplifier 1, the patched mod's own
        // result.
        assertEquals(1, player.func_70660_b(MobEffects.field_76429_m).func_76458_c());

        Host.mainConfig(MainConfig.Keys.FIX_KABUTOADDON_CHAKRA_GUARD, true);
        // 46 calls of one continuous block.
        for (int tick = 0; tick < 46; tick++)
            DefensiveProcedure.executeProcedure(dependencies);
        // Only 45 charges of CHAKRA_GUARD are counted, so the block stops costing chakra past its
        // 45-tick window.
        assertEquals(1000 - 45 * KabutoConfig.CHAKRA_GUARD, chakra(player), 0);
        PotionEffect resistance = player.func_70660_b(MobEffects.field_76429_m);
        // The capped block leaves resistance at amplifier 3 for 20 ticks.
        assertEquals(3, resistance.func_76458_c());
        assertEquals(20, resistance.func_76459_b());

        // One call without blocking ends the block, so blocking again is charged anew: 46 charges
        // in all.
        player.blocking = false;
        DefensiveProcedure.executeProcedure(dependencies);
        player.blocking = true;
        DefensiveProcedure.executeProcedure(dependencies);
        assertEquals(1000 - 46 * KabutoConfig.CHAKRA_GUARD, chakra(player), 0);
    }

    @Test
    public void chakraDeathEventsAroundTheOriginal() throws Exception {
        EntityPlayerMP player = Host.player();
        // The pathway starts at 100 chakra.
        Chakra.pathway(player).consume(-100);
        Chakra.PathwayPlayer.PlayerHook hook = new Chakra.PathwayPlayer.PlayerHook();
        LivingDeathEvent death = new LivingDeathEvent(player, new DamageSource("generic"));
        double[] seenByPost = { -1 };

        Host.with(new Object() {
            @SubscribeEvent
            public void onPre(ChakraEvent.OnDeath.Pre event) {
                event.setCanceled(true);
            }

            @SubscribeEvent
            public void onPost(ChakraEvent.OnDeath.Post event) {
                seenByPost[0] = event.getPathway().getAmount();
            }
        }, () -> hook.onDeath(death));
        // Cancelling Pre skips both the patched hook and Post: chakra stays at 100, and seenByPost
        // keeps its -1 marker.
        assertEquals(100, chakra(player), 0);
        assertEquals(-1, seenByPost[0], 0);

        Host.with(new Object() {
            @SubscribeEvent
            public void onPost(ChakraEvent.OnDeath.Post event) {
                seenByPost[0] = event.getPathway().getAmount();
            }
        }, () -> hook.onDeath(death));
        // Uncancelled, Post runs after the hook and sees the pathway drained to 0.
        assertEquals(0, seenByPost[0], 0);
    }

    @Test
    public void mangekyoDecidedByListenerElseByOriginal() throws Exception {
        EntityPlayerMP player = Host.player();
        player.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(ItemMangekyoSharinganEternal.helmet));
        // With no listener, the patched mod answers, and the eternal helmet counts.
        assertTrue(ItemSharingan.isWearingMangekyo(player));

        Host.with(new Object() {
            @SubscribeEvent
            public void onMangekyo(DojutsuEvent.IsMangekyo event) {
                // The listener's answer wins over the helmet.
                event.setMangekyo(false);
            }
        }, () -> assertFalse(ItemSharingan.isWearingMangekyo(player)));
    }

    @Test
    public void itemQueriesAnsweredThroughEvents() throws Exception {
        EntityPlayerMP player = Host.player();
        ItemStack added = new ItemStack(new Host.Eye());
        // False without listeners, because the player holds no Eye.
        assertFalse(ProcedureUtils.hasAnyItemOfSubtype(player, Host.Eye.class));

        Host.with(new Object() {
            @SubscribeEvent
            public void onAny(ProcedureUtilsEvent.hasAnyItemOfSubType event) {
                event.hasAny = true;
            }

            @SubscribeEvent
            public void onAll(ProcedureUtilsEvent.getAllItemsOfSubType event) {
                // The listeners force the answer and supply the item list, which the queries then
                // return exactly as given.
                event.getItems().add(added);
            }
        }, () -> {
            assertTrue(ProcedureUtils.hasAnyItemOfSubtype(player, Host.Eye.class));
            assertEquals(Collections.singletonList(added), ProcedureUtils.getAllItemsOfSubType(player, Host.Eye.class));
        });
    }

    @Test
    public void slugCapReplacesMaxPowerOnlyWhenPositive() throws Exception {
        EntitySlug.Jutsu slug = new EntitySlug.Jutsu();
        Host.mainConfig(MainConfig.Keys.SLUG_SUMMON_CAP, 7.5);
        // A positive cap, here 7.5, replaces the maximum power.
        assertEquals(7.5F, slug.getMaxPower(), 0);
        Host.mainConfig(MainConfig.Keys.SLUG_SUMMON_CAP, -1);
        // -1 is not positive, so the mod's own 100 applies.
        assertEquals(100.0F, slug.getMaxPower(), 0);
    }

    @Test
    public void transformationRefusedToCustomNpcsOnlyWhenLoaded() throws Exception {
        EntityTransformationJutsu.EC.Jutsu jutsu = new EntityTransformationJutsu.EC.Jutsu();
        EntityNPCInterface npc = new EntityNPCInterface(Host.server().world);
        // Before customnpcs is loaded, the NPC may transform.
        assertTrue(jutsu.createJutsu(ItemStack.field_190927_a, npc, 1));

        Loader.loadMod(CustomNpcsMod.class, Side.SERVER);
        // Once the mod is loaded, NPCs are refused, while a player may still transform.
        assertFalse(jutsu.createJutsu(ItemStack.field_190927_a, npc, 1));
        assertTrue(jutsu.createJutsu(ItemStack.field_190927_a, Host.player(), 1));
    }

    @Test
    public void hakkeshoDamageAndCollisionSkippedWhenFixEnabled() throws Exception {
        World world = Host.server().world;
        EntityHakkeshoKeiten.EntityCustom shield = new EntityHakkeshoKeiten.EntityCustom(world);
        EntityRasengan.EC rasengan = new EntityRasengan.EC(world);
        DamageSource byFlame = DamageSource.func_76358_a(new EntityFlameFormation.EC(world));

        Host.mainConfig(MainConfig.Keys.FIX_MAGMA_CONFLICTS, false);
        // With FIX_MAGMA_CONFLICTS false, damage from the flame source lands and the collision
        // runs as usual.
        assertTrue(shield.func_70097_a(byFlame, 1));
        shield.func_82167_n(rasengan);

        Host.mainConfig(MainConfig.Keys.FIX_MAGMA_CONFLICTS, true);
        // With it true, damage from that source is refused, while generic damage still lands.
        assertFalse(shield.func_70097_a(byFlame, 1));
        assertTrue(shield.func_70097_a(new DamageSource("generic"), 1));
        shield.func_82167_n(rasengan);
        // After the collision with the switch on, the rasengan's field_70159_w must read 0.5.
        assertEquals(0.5, rasengan.field_70159_w, 0);
    }

    @Test
    public void shouldCancelMarksItsKindsOnTheServerOnly() throws Exception {
        World world = Host.server().world;
        EntityPlayerMP wearer = Host.player();
        wearer.func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(ItemBoneArmor.body));

        // Marked: a wearer of bone armour in the chest slot, and entities of each of the three
        // listed classes.
        assertTrue(EntityUtils.shouldCancel(wearer));
        assertTrue(EntityUtils.shouldCancel(new EntityHakkeshoKeiten.EntityCustom(world)));
        assertTrue(EntityUtils.shouldCancel(new EntityFlameFormation.EC(world)));
        assertTrue(EntityUtils.shouldCancel(new EntityRasengan.EC(world)));
        // Not marked: a bare player, null, and a listed class in a World constructed with true,
        // which the test name treats as off the server.
        assertFalse(EntityUtils.shouldCancel(Host.player()));
        assertFalse(EntityUtils.shouldCancel(null));
        assertFalse(EntityUtils.shouldCancel(new EntityRasengan.EC(new World(true))));
    }

    @Test
    public void boneArmourLarchSkippedForMarkedAttackers() throws Exception {
        EntityPlayerMP wearer = Host.player();
        wearer.func_184201_a(EntityEquipmentSlot.CHEST, stack(ItemBoneArmor.body, null, null));
        // larch is set true in the worn armour's tag.
        wearer.func_184582_a(EntityEquipmentSlot.CHEST).func_77978_p().func_74757_a("larch", true);
        LivingAttackEvent byFlame = new LivingAttackEvent(wearer, DamageSource.func_76358_a(new EntityFlameFormation.EC(wearer.field_70170_p)));
        LivingAttackEvent byPlayer = new LivingAttackEvent(wearer, DamageSource.func_76358_a(Host.player()));

        new ItemBoneArmor().onDamage(byFlame);
        new ItemBoneArmor().onDamage(byPlayer);

        assertFalse(byFlame.isCanceled());
        // Only the attack from a plain player is cancelled; the one from a marked attacker passes.
        assertTrue(byPlayer.isCanceled());
    }

    @Test
    public void kamuiTeleportSwitchedOffByConfig() throws Exception {
        EntityPlayerMP player = Host.player();
        Host.mainConfig(MainConfig.Keys.DISABLE_KAMUI_TELEPORT, true);
        ProcedureKamuiTeleportEntity.eEntity(player, 10, 20, 0);
        // With the switch on, the teleport is ignored and field_70165_t stays 0; with it off, the
        // value becomes 10.
        assertEquals(0, player.field_70165_t, 0);

        Host.mainConfig(MainConfig.Keys.DISABLE_KAMUI_TELEPORT, false);
        ProcedureKamuiTeleportEntity.eEntity(player, 10, 20, 0);
        assertEquals(10, player.field_70165_t, 0);
    }

    @Test
    public void sharinganSetDamageHookLeavesTheOriginal() {
        ItemStack stack = new ItemStack(ItemMangekyoSharinganEternal.helmet);
        ((ItemSharingan.Base) ItemMangekyoSharinganEternal.helmet).setDamage(stack, 3);
        // The hook must still let setDamage store 3 in the stack's Damage tag.
        assertEquals(3, stack.func_77978_p().func_74762_e("Damage"));
    }
}
