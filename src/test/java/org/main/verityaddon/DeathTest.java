package org.main.verityaddon;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Demon;
import host.Host;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import org.main.verityaddon.client.ClientBlackoutHandler;

class DeathTest {
    static final String GLITCH_2 = "sound verity_better_death:glitchsound2 (assets/verity_better_death/sounds/glitchsound2.ogg)";

    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    static ServerPlayer join(String name) {
        Host.join(name);
        return Host.player;
    }

    static <T extends LivingEntity> T spawn(T entity) {
        Host.player.m_9236_().m_7967_(entity);
        return entity;
    }

    static Demon demon() { return spawn(new Demon(Host.player.m_9236_())); }

    @Test
    void demonJoinsBuffedAndZombieKeepsItsOwn() {
        join("Buff");
        LivingEntity zombie = spawn(new LivingEntity(EntityType.ZOMBIE, Host.player.m_9236_()));
        Demon demon = demon();
        // 1700 health of 1700 and attack damage 10 for the demon; the zombie's 20 and 3 show the
        // change reaches only the demon type.
        assertEquals(List.of(1700f, 1700f, 10.0), List.of(demon.m_21223_(), demon.m_21233_(), demon.m_21051_(Attributes.f_22281_).m_22135_()));
        assertEquals(List.of(20f, 3.0), List.of(zombie.m_21233_(), zombie.m_21051_(Attributes.f_22281_).m_22135_()));
    }

    @Test
    void grabCountsAnyDeathForUnder200Ticks() throws Exception {
        Game.config(true, true);
        // 199 ticks after the grab the fall death is still cancelled and at 200 it is ordinary, so
        // a grab covers deaths for under 200 ticks.
        for (int ticks : new int[]{199, 200}) {
            ServerPlayer player = join("Grabbed" + ticks);
            Game.ticks(1);
            demon().grab(player);
            Game.ticks(ticks);
            player.die(new DamageSource("fall", null));
            assertEquals(ticks == 199, !player.dead);
        }
        ServerPlayer player = join("Relogged");
        Game.ticks(300);
        demon().grab(player);
        Game.ticks(1);
        // Leaving and joining again in between drops the grab mark, so this fall is an ordinary
        // death.
        Host.leave(null);
        Host.join("Relogged");
        player.die(new DamageSource("fall", null));
        assertTrue(player.dead);
    }

    @Test
    void demonDeathIsInterceptedOthersAreOrdinary() throws Exception {
        Game.config(true, true);
        ServerPlayer player = join("Victim");
        // Cleared just before the death so the containsAll check sees only this death's effects.
        Host.LOG.clear();
        player.die(new DamageSource("mob", demon()));
        assertFalse(player.dead);
        assertEquals(20, player.m_21223_());
        assertEquals(GameType.SPECTATOR, player.gameMode);
        assertTrue(player.m_21023_(MobEffects.f_19610_) && player.m_21023_(MobEffects.f_216964_) && player.m_21023_(MobEffects.f_19604_));
        assertTrue(ClientBlackoutHandler.forceBlackout);
        assertTrue(Host.LOG.containsAll(List.of("particles f_123755_ x100", "particles f_123765_ x50", "command: /stopsound \"Victim\" *",
                "command: /stopsound \"Victim\" * verity:jumpscare",
                "sound verity_better_death:horror_death (assets/verity_better_death/sounds/horror_death.ogg)")), Host.LOG.toString());
        String msg1 = player.getPersistentData().m_128461_("VerityMsg1");
        // Two different messages are stored per death; the countdown shows them later.
        assertTrue(msg1.startsWith("§4") && !msg1.equals(player.getPersistentData().m_128461_("VerityMsg2")));

        for (String cause : new String[]{"zombie", "fall"}) {
            ServerPlayer other = join(cause);
            other.die(new DamageSource(cause, cause.equals("fall") ? null : new LivingEntity(EntityType.ZOMBIE, other.m_9236_())));
            assertTrue(other.dead);
        }
    }

    @Test
    void countdownEndsInBan() throws Exception {
        Game.config(true, true);
        Files.deleteIfExists(Path.of("verity_cursed.txt"));
        ServerPlayer player = join("Banned");
        player.die(new DamageSource("mob", demon()));
        // seen.get(i) is tick i+1 after the death: title at 2, messages at 51 and 91, glitch
        // sounds from 131, and at 351 the ban and disconnect.
        List<List<String>> seen = Game.ticks(351);
        assertTrue(seen.get(1).contains("title: ..."));
        assertTrue(seen.get(50).contains("subtitle: " + Host.plain(player.getPersistentData().m_128461_("VerityMsg1"))));
        assertTrue(seen.get(90).contains("title: " + Host.plain(player.getPersistentData().m_128461_("VerityMsg2"))));
        assertTrue(seen.get(130).contains("sound verity_better_death:glitchsound (assets/verity_better_death/sounds/glitchsound.ogg)"));
        assertTrue(seen.get(131).contains("title: YOU BETRAYED HIM."));
        assertTrue(seen.get(190).contains(GLITCH_2) && seen.get(270).contains(GLITCH_2));
        assertTrue(seen.get(200).contains("title: YOU BETRAYED HIM"));
        assertEquals(List.of("title:", "subtitle:", "banned Banned by Verity Demon: In this world, you no longer exist.",
                "disconnected: Farewell, Banned"), seen.get(350));
        assertFalse(ClientBlackoutHandler.forceBlackout);
        assertTrue(Files.exists(Path.of("verity_cursed.txt")));

        Host.LOG.clear();
        Host.join("Banned");
        assertNull(Host.player);
        assertTrue(Host.LOG.get(0).startsWith("login refused"));
        // Even with the name removed from the list m_11295_ returns, the mod still disconnects the
        // player with the ban message.
        Host.server.m_6846_().m_11295_().remove("Banned");
        Host.LOG.clear();
        Host.join("Banned");
        assertNull(Host.player);
        assertTrue(Host.LOG.contains("disconnected: In this world, you no longer exist."), Host.LOG.toString());
    }

    @Test
    void withoutBanPlayerReturnsAndDiesAndLoginsResumeOrClearBlackout() throws Exception {
        Game.config(false, true);
        ServerPlayer player = join("Returned");
        player.die(new DamageSource("mob", demon()));
        Game.ticks(5);
        Host.leave(null);
        Host.join("Returned");
        assertTrue(ClientBlackoutHandler.forceBlackout);
        // 345 is 350 less the five ticks before leaving, so rejoining resumed the countdown rather
        // than restarting it.
        assertEquals(345, player.getPersistentData().m_128451_("VerityBlackoutTimer"));

        // After 345 more ticks it is zero, and the end comes on the next one, seen.get(345); the
        // ban test likewise ends on tick 351 from 350.
        List<List<String>> seen = Game.ticks(346);
        assertEquals(List.of("title:", "subtitle:", "moved to minecraft:overworld 0.0 64.0 0.0", "game mode: survival", "Returned died: kill"),
                seen.get(345));
        assertTrue(player.dead);
        ClientBlackoutHandler.forceBlackout = true;
        Host.respawn();
        assertFalse(ClientBlackoutHandler.forceBlackout);
        player.die(new DamageSource("mob", demon()));
        assertFalse(player.dead);

        join("Other");
        // Other has no countdown, so joining sends the blackout off although the second demon
        // death had turned it on.
        assertFalse(ClientBlackoutHandler.forceBlackout);
    }
}
