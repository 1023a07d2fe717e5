/*
 * Turns a player's death at the hands of an entity whose type id passes the m_135827_ check
 * against "verity" into a timed blackout sequence, which ends by banning the player or bringing
 * them back. onLivingTick records the tick at which such an entity holds a player. onPlayerDeath
 * cancels a death credited to the entity, either directly or within 200 ticks of a hold, and
 * writes a countdown, two messages and the player's position into the player's persistent data.
 * onPlayerTick then lowers that countdown once per tick, driving titles, effects and view shaking
 * until it expires. Every piece of state shared between handlers lives in that NBT under the KEY_
 * constants, which lets onPlayerLogin pick an unfinished sequence back up;
 * Config.enablePermanentBan and Config.enableWindowGlitch choose the ending and the timeline
 * length.
 */
package org.main.verityaddon;

import java.io.File;
import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.UserBanList;
import net.minecraft.server.players.UserBanListEntry;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import org.main.verityaddon.network.BlackoutPacket;
import org.main.verityaddon.network.PacketHandler;

@Mod.EventBusSubscriber(modid = "verity_better_death", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VerityEvents {

    /**
     * Unseeded generator shared by the message picks, the view shake and generateGlitchText.
     */
    private static final Random RANDOM = new Random();

    /**
     * Pool used when the permanent ban is on; it needs at least two entries, because onPlayerDeath
     * loops until it draws two different indices and with one entry that loop never ends.
     */
    private static final String[] FINAL_MESSAGES = {
            "§4You were too slow...", "§4Eaten §4§lAlive...", "§4§lWHY",
            "§4§lHe was hungry", "§4HE WAS JUST HUNGRY",
            "§4He wanted... §4§lSomeone", "§4..."
    };

    /**
     * Pool used when the permanent ban is off; the same two-entry minimum applies.
     */
    private static final String[] SURVIVAL_MESSAGES = {
            "§8Should have run...", "§8Don't look back", "§8Nowhere is safe",
            "§8It waits...", "§8Why did you opened that box...?"
    };

    /**
     * Each name becomes its own stopsound command under the "verity:" prefix in onPlayerDeath.
     */
    private static final String[] VERITY_SOUNDS = {
            "bone_break", "bone_snap", "box_click", "box_open",
            "box_verity_0", "box_verity_1", "box_verity_2",
            "chase", "impact_0", "impact_1", "impact_2",
            "intro", "intro_video_audio", "jumpscare",
            "retro_coin", "verity_disc", "verity_edit_song"
    };

    /**
     * Length of the two effects onPlayerTick reapplies every tick, so they keep running for as
     * long as the countdown does.
     */
    private static final int BLINDNESS_TICKS = 60;
    /**
     * Start value when the window glitch is on; the title ticks land at 349, 300 and 260, ahead of
     * the glitch stages at 220, 160 and 80.
     */
    public static final int BLACKOUT_TIMER_LONG = 350;
    /**
     * Start value when the window glitch is off; the title ticks land at 139, 90 and 50, and the
     * last one shares a tick with the start of the short glitch.
     */
    public static final int BLACKOUT_TIMER_SHORT = 140;

    // Tags NBT
    private static final String KEY_ALREADY_DYING = "VerityAlreadyDying";
    /**
     * Holds the player's f_19797_ value from the last tick a verity entity was holding them; a
     * missing key reads as 0.
     */
    private static final String KEY_THROW_TICK = "VerityDemonThrowTick";
    /**
     * Its presence marks a sequence in progress; onPlayerTick and onPlayerLogin both test for the
     * key.
     */
    private static final String KEY_BLACKOUT_TIMER = "VerityBlackoutTimer";
    /**
     * Read at login, so a banned player who comes back is banned again while the config keeps the
     * ban on.
     */
    private static final String KEY_BANNED = "VerityDemonBanned";
    private static final String KEY_FINAL_MSG_1 = "VerityMsg1";
    private static final String KEY_FINAL_MSG_2 = "VerityMsg2";
    /**
     * Position saved at death; the yaw and pitch keys are overwritten again when the glitch
     * starts, and restorePlayerPosition reads all six keys.
     */
    private static final String KEY_PREV_DIM = "VerityPrevDim";
    private static final String KEY_PREV_X = "VerityPrevX";
    private static final String KEY_PREV_Y = "VerityPrevY";
    private static final String KEY_PREV_Z = "VerityPrevZ";
    private static final String KEY_PREV_YAW = "VerityPrevYaw";
    private static final String KEY_PREV_PITCH = "VerityPrevPitch";

    @SubscribeEvent
    public static void onDemonSpawn(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());

        if (entityId != null && entityId.m_135827_().equals("verity")) {
            if (entity instanceof LivingEntity livingDemon) {
                AttributeInstance health = livingDemon.m_21051_(Attributes.f_22276_);
                if (health != null) {
                    // The attribute in health gets a base of 1700, and m_21153_ sets the entity's
                    // own value to the same number so the two agree.
                    health.m_22100_(1700.0D);
                    livingDemon.m_21153_(1700.0F);
                }

                AttributeInstance damage = livingDemon.m_21051_(Attributes.f_22281_);
                if (damage != null) {
                    damage.m_22100_(10);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        Entity entity = event.getEntity();
        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());

        if (entityId != null && entityId.m_135827_().equals("verity")) {
            // Reflection reaches methods this code is not compiled against; a missing method or a
            // failed call falls into the catch, so entities without them are left alone. The
            // lookup repeats on every tick for every matching entity.
            try {
                java.lang.reflect.Method isGrabbingMethod = entity.getClass().getMethod("isGrabbing");
                java.lang.reflect.Method getGrabbedEntityMethod = entity.getClass().getMethod("getGrabbedEntity");

                // The pattern match also rejects a null or non-Boolean result.
                if (isGrabbingMethod.invoke(entity) instanceof Boolean isGrabbing && isGrabbing) {
                    Object grabbed = getGrabbedEntityMethod.invoke(entity);
                    if (grabbed instanceof ServerPlayer player) {
                        // The value is rewritten on each tick the hold lasts, so onPlayerDeath's
                        // 200-tick window counts from the last held tick, not the first.
                        player.getPersistentData().m_128356_(KEY_THROW_TICK, player.f_19797_);
                    }
                }
            } catch (Exception ignored) {}
        }
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {

            // A death event during a running sequence is ignored, so the countdown does not
            // restart; that event is also left uncancelled.
            if (player.getPersistentData().m_128471_(KEY_ALREADY_DYING)) {
                return;
            }

            boolean killedByDemon = false;

            Entity attacker = event.getSource().m_7639_();
            if (attacker != null) {
                ResourceLocation attackerId = ForgeRegistries.ENTITY_TYPES.getKey(attacker.m_6095_());
                if (attackerId != null && attackerId.m_135827_().equals("verity")) {
                    killedByDemon = true;
                }
            }

            if (!killedByDemon) {
                // Fallback for deaths from another source shortly after a hold. With 1000 stored,
                // a death at tick 1150 gives 150 < 200 and counts; a death at 1200 does not. The >
                // 0 test rules out the missing-key default of 0.
                long lastThrowTick = player.getPersistentData().m_128454_(KEY_THROW_TICK);
                if (lastThrowTick > 0 && player.f_19797_ - lastThrowTick < 200) {
                    killedByDemon = true;
                }
            }

            if (killedByDemon) {
                // Cancelling keeps the player alive. The dying flag is written right after, so
                // later death events return early at the check above.
                event.setCanceled(true);
                player.getPersistentData().m_128379_(KEY_ALREADY_DYING, true);
                player.m_21153_(player.m_21233_());
                player.f_19789_ = 0;

                String[] pool = Config.enablePermanentBan ? FINAL_MESSAGES : SURVIVAL_MESSAGES;
                int idx1 = RANDOM.nextInt(pool.length);
                int idx2;
                // Redraws until the second index differs from the first, so the two messages are
                // never the same entry.
                do {
                    idx2 = RANDOM.nextInt(pool.length);
                } while (idx1 == idx2);

                player.getPersistentData().m_128359_(KEY_FINAL_MSG_1, pool[idx1]);
                player.getPersistentData().m_128359_(KEY_FINAL_MSG_2, pool[idx2]);

                if (Config.enablePermanentBan) {
                    player.getPersistentData().m_128379_(KEY_BANNED, true);
                } else {
                    // Removing the flag stops a stale ban from an earlier run, made while the ban
                    // was on, from firing at the next login.
                    player.getPersistentData().m_128473_(KEY_BANNED);
                }
                // onPlayerTick works out maxTimer from the config on every tick, so its title
                // ticks match this start value only while the config stays unchanged.
                int startTimer = Config.enableWindowGlitch ? BLACKOUT_TIMER_LONG : BLACKOUT_TIMER_SHORT;
                player.getPersistentData().m_128405_(KEY_BLACKOUT_TIMER, startTimer);

                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123755_,
                            player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                            100, 0.5, 1.0, 0.5, 0.1);
                    serverLevel.m_8767_(ParticleTypes.f_123765_,
                            player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                            50, 0.5, 1.0, 0.5, 0.1);
                }

                try {
                    player.m_143403_(GameType.SPECTATOR);
                } catch (Exception ignored) {}

                CompoundTag data = player.getPersistentData();
                // Saved after the game type change; restorePlayerPosition uses these values in the
                // non-ban ending.
                data.m_128359_(KEY_PREV_DIM, player.m_9236_().m_46472_().m_135782_().toString());
                data.m_128347_(KEY_PREV_X, player.m_20185_());
                data.m_128347_(KEY_PREV_Y, player.m_20186_());
                data.m_128347_(KEY_PREV_Z, player.m_20189_());
                data.m_128350_(KEY_PREV_YAW, player.m_146908_());
                data.m_128350_(KEY_PREV_PITCH, player.m_146909_());

                player.m_21219_();

                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, BLINDNESS_TICKS, 0, false, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, BLINDNESS_TICKS, 0, false, false, false));
                // Timer dynamique
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, startTimer + 40, 0, false, false, false));

                // Sent only to this player; it is switched off by BlackoutPacket(false) when the
                // countdown expires, on respawn, or at login when no sequence is running.
                PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new BlackoutPacket(true));

                sendTitle(player, " ", " ", 10, 40, 20);

                try {
                    // The commands run with the server's command source. Quotes in the name are
                    // escaped so it fits inside the quoted argument: a name a"b becomes "a\"b".
                    net.minecraft.commands.CommandSourceStack serverSource = player.m_20194_().m_129893_().m_81324_();
                    String pNameEscaped = player.m_6302_().replace("\"", "\\\"");

                    player.m_20194_().m_129892_().m_230957_(serverSource, 
                        "stopsound \"" + pNameEscaped + "\" *");
                        
                    // One extra command per listed sound, on top of the wildcard command above.
                    for (String sound : VERITY_SOUNDS) {
                        player.m_20194_().m_129892_().m_230957_(serverSource, 
                            "stopsound \"" + pNameEscaped + "\" * verity:" + sound);
                    }
                } catch (Exception ignored) {}

                try {
                    // Both the holder and its value are checked before the sound plays, and any
                    // failure is swallowed.
                    if (ModSounds.HORROR_DEATH != null && ModSounds.HORROR_DEATH.get() != null) {
                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                ModSounds.HORROR_DEATH.get(), net.minecraft.sounds.SoundSource.MASTER, 1.0F, 1.0F);
                    }
                } catch (Exception ignored) {}
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase counts, so the countdown drops by exactly one per tick and not twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player instanceof ServerPlayer player) {

            if (player.getPersistentData().m_128441_(KEY_BLACKOUT_TIMER)) {

                int timer = player.getPersistentData().m_128451_(KEY_BLACKOUT_TIMER);

                if (timer > 0) {

                    try {
                        // Reapplied every tick so the 60-tick effects never run out partway
                        // through the sequence.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, BLINDNESS_TICKS, 0, false, false, false));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, BLINDNESS_TICKS, 0, false, false, false));
                    } catch (Exception ignored) {}

                    String msg1 = player.getPersistentData().m_128461_(KEY_FINAL_MSG_1);
                    String msg2 = player.getPersistentData().m_128461_(KEY_FINAL_MSG_2);
                    int maxTimer = Config.enableWindowGlitch ? BLACKOUT_TIMER_LONG : BLACKOUT_TIMER_SHORT;

                    player.m_20334_(0, 0.015, 0);

                    // ANIMATION TITRES (Dynamique)
                    if (timer == maxTimer - 1) {
                        // Début
                        sendTitle(player, Config.enablePermanentBan ? "§4..." : " ", null, 10, 40, 20);
                    } else if (timer == maxTimer - 50) {
                        // 2eme phase du texte (Message)
                        sendTitle(player, null, msg1, 10, 40, 20);
                    } else if (timer == maxTimer - 90) {
                        // Title schedule: with the long timer the three titles come at 349, 300
                        // and 260; with the short one at 139, 90 and 50. The first title shows
                        // "§4..." only when the ban is on.
                        sendTitle(player, msg2, null, 10, 40, 20);
                    }

                    // --- SEQUENCE GLITCH (LONGUE DUREE) ---
                    if (Config.enableWindowGlitch) {
                        // t=220
                        if (timer == 220) {
                            // The view at tick 220 becomes the fixed base for the shaking below;
                            // it replaces the angles saved at death, so a later restore uses
                            // these.
                            player.getPersistentData().m_128350_(KEY_PREV_YAW, player.m_146908_());
                            player.getPersistentData().m_128350_(KEY_PREV_PITCH, player.m_146909_());

                            try {
                                if (ModSounds.GLITCH_SOUND != null && ModSounds.GLITCH_SOUND.get() != null) {
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                            ModSounds.GLITCH_SOUND.get(), net.minecraft.sounds.SoundSource.MASTER, 1.5F, 1.0F);
                                }
                            } catch (Exception ignored) {}
                        }

                        // From 220 down to 161 the rotation is pinned to the base on every tick,
                        // so the player cannot look away.
                        if (timer <= 220 && timer > 160) {
                            // Timings of 0/5/0 resent on every tick, with freshly scrambled text
                            // each time, make the title flicker.
                            sendTitle(player, generateGlitchText("YOU BETRAYED HIM."), " ", 0, 5, 0);

                            float baseYaw = player.getPersistentData().m_128457_(KEY_PREV_YAW);
                            float basePitch = player.getPersistentData().m_128457_(KEY_PREV_PITCH);
                            player.m_8999_((ServerLevel) player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), baseYaw, basePitch);
                        }

                        // t=160
                        if (timer == 160) {
                            // Starts at 160 and runs 160 ticks, past the end of the countdown.
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 160, 0, false, false, false));

                            try {
                                if (ModSounds.GLITCH_SOUND_2 != null && ModSounds.GLITCH_SOUND_2.get() != null) {
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                            ModSounds.GLITCH_SOUND_2.get(), net.minecraft.sounds.SoundSource.MASTER, 1.0F, 1.0F);
                                }
                            } catch (Exception ignored) {}
                        }

                        if (timer <= 160 && timer > 80) {
                            sendTitle(player, generateGlitchText("YOU BETRAYED HIM"), " ", 0, 5, 0);
                            // Tremblements
                            float baseYaw = player.getPersistentData().m_128457_(KEY_PREV_YAW);
                            float basePitch = player.getPersistentData().m_128457_(KEY_PREV_PITCH);

                            float shakeIntensity = 65.0f;
                            // Each offset falls within ±32.5 degrees of the base; a draw of 0.9
                            // gives (0.9 − 0.5) × 65 = 26.
                            float yawShake = (RANDOM.nextFloat() - 0.5f) * shakeIntensity;
                            float pitchShake = (RANDOM.nextFloat() - 0.5f) * shakeIntensity;

                            // The offset is always added to the stored base, never to the current
                            // view, so the shake does not drift.
                            player.m_8999_((ServerLevel) player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), baseYaw + yawShake, basePitch + pitchShake);

                            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                                serverLevel.m_8767_(ParticleTypes.f_123783_,
                                        player.m_20185_(), player.m_20188_(), player.m_20189_(),
                                        80, 0.5, 0.5, 0.5, 0.0);
                            }
                        }

                        // t=80
                        try {
                            // Same sound as at 160, but at volume 5 and pitch 2.
                            if (timer == 80 && (ModSounds.GLITCH_SOUND_2 != null && ModSounds.GLITCH_SOUND_2.get() != null)) {
                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                        ModSounds.GLITCH_SOUND_2.get(), net.minecraft.sounds.SoundSource.MASTER, 5.0F, 2.0F);
                            }
                        } catch (Exception ignored) {}

                        if (timer <= 80 && timer > 0) {
                            sendTitle(player, generateGlitchText("YOU BETRAYED HIM"), " ", 0, 5, 0);

                            float baseYaw = player.getPersistentData().m_128457_(KEY_PREV_YAW);
                            float basePitch = player.getPersistentData().m_128457_(KEY_PREV_PITCH);

                            // The range widens to ±75 degrees; a draw of 0.1 gives (0.1 − 0.5) ×
                            // 150 = −60.
                            float shakeIntensity = 150.0f;
                            float yawShake = (RANDOM.nextFloat() - 0.5f) * shakeIntensity;
                            float pitchShake = (RANDOM.nextFloat() - 0.5f) * shakeIntensity;

                            player.m_8999_((ServerLevel) player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), baseYaw + yawShake, basePitch + pitchShake);

                            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                                // Particules
                                serverLevel.m_8767_(ParticleTypes.f_123783_, player.m_20185_(), player.m_20188_(), player.m_20189_(), 150, 0.5, 0.5, 0.5, 0.0);
                                serverLevel.m_8767_(ParticleTypes.f_123765_, player.m_20185_(), player.m_20188_(), player.m_20189_(), 50, 0.5, 0.5, 0.5, 0.0);
                            }
                        }

                    } else {
                        // VERSION COURTE (Timer tombe a 140)
                        // t=50

                        if (timer == 50) {
                            // The short timeline captures its base view at 50, its only glitch
                            // stage.
                            player.getPersistentData().m_128350_(KEY_PREV_YAW, player.m_146908_());
                            player.getPersistentData().m_128350_(KEY_PREV_PITCH, player.m_146909_());

                            try {
                                if (ModSounds.GLITCH_SOUND != null && ModSounds.GLITCH_SOUND.get() != null) {
                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                            ModSounds.GLITCH_SOUND.get(), net.minecraft.sounds.SoundSource.MASTER, 1.5F, 1.0F);
                                }
                            } catch (Exception ignored) {}
                        }

                        // From 50 down to 1 the view is pinned with no shake; at 50 this glitch
                        // title is sent after the third message title in the same tick.
                        if (timer <= 50 && timer > 0) {
                            sendTitle(player, generateGlitchText("YOU BETRAYED HIM"), " ", 0, 5, 0);
                            float baseYaw = player.getPersistentData().m_128457_(KEY_PREV_YAW);
                            float basePitch = player.getPersistentData().m_128457_(KEY_PREV_PITCH);
                            player.m_8999_((ServerLevel) player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), baseYaw, basePitch);
                        }
                    }

                    // Décrémentation Timer
                    player.getPersistentData().m_128405_(KEY_BLACKOUT_TIMER, timer - 1);

                } else {
                    // Reached on the tick after the countdown was stored as 0. Removing the key
                    // makes this branch run only once.
                    player.getPersistentData().m_128473_(KEY_BLACKOUT_TIMER);
                    player.getPersistentData().m_128473_(KEY_THROW_TICK);
                    player.m_21219_();

                    PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new BlackoutPacket(false));
                    sendTitle(player, " ", " ", 0, 10, 0);

                    if (Config.enablePermanentBan) {
                        // Bans first and then drops the connection with a farewell carrying the
                        // player's name.
                        banPlayer(player);

                        // isPlayerConnected only checks for null, so the disconnect is always
                        // attempted here.
                        if (isPlayerConnected(player)) {
                            try {
                                player.f_8906_.m_9942_(Component.m_237113_("§4Farewell, " + player.m_6302_()));
                            } catch (Exception ignored) {}
                        }
                    } else {
                        // Clearing both flags lets a later death be intercepted again and keeps
                        // the login check from banning.
                        player.getPersistentData().m_128473_(KEY_BANNED);
                        player.getPersistentData().m_128473_(KEY_ALREADY_DYING);
                        // The position is restored before the switch back to survival.
                        restorePlayerPosition(player);
                        try {
                            player.m_143403_(GameType.SURVIVAL);
                        } catch (Exception ignored) {}
                        try {
                            // KEY_ALREADY_DYING and KEY_THROW_TICK are already gone at this point,
                            // so any death event this call raises passes through onPlayerDeath's
                            // checks from scratch.
                            player.m_6074_();
                        } catch (Throwable ignored) {
                            player.getPersistentData().m_128473_(KEY_ALREADY_DYING);
                        }
                    }
                }
            }
        }
    }
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Switches the client blackout off on every respawn, whether or not a sequence ran.
            PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new BlackoutPacket(false));
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // f_19797_ starts again at login, so a grab tick stored before it no longer measures.
            player.getPersistentData().m_128473_(KEY_THROW_TICK);
            // A stored ban flag acts only while the config enables bans; otherwise the player
            // falls through to the branches below.
            if (Config.enablePermanentBan && player.getPersistentData().m_128471_(KEY_BANNED)) {
                banPlayer(player);
                if (isPlayerConnected(player)) {
                    try {
                        player.f_8906_.m_9942_(Component.m_237113_("§4In this world, you no longer exist."));
                    } catch (Exception ignored) {}
                }
            } else if (player.getPersistentData().m_128441_(KEY_BLACKOUT_TIMER)) {
                // Rejoining in the middle of a sequence brings back the effects and the client
                // blackout; the countdown goes on from its stored value.
                try {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, BLINDNESS_TICKS, 0, false, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, BLINDNESS_TICKS, 0, false, false, false));

                    PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new BlackoutPacket(true));
                } catch (Exception ignored) {}
                sendTitle(player, " ", " ", 10, 40, 20);
            } else {
                // With no sequence running, the blackout is turned off explicitly to clear any
                // client state left from an earlier session.
                PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new BlackoutPacket(false));
            }
        }
    }

    // --- HELPERS ---

    private static void banPlayer(ServerPlayer player) {
        // With no server available, nothing is banned.
        if (player.m_20194_() == null) return;
        try {
            // An empty file, relative to the process working directory, is created if it is
            // absent; nothing is written to it.
            File curseFile = new File("verity_cursed.txt");
            if (!curseFile.exists()) curseFile.createNewFile();

            UserBanList banList = player.m_20194_().m_6846_().m_11295_();
            com.mojang.authlib.GameProfile profile = player.m_36316_();
            String banMessage = "§4In this world, you no longer exist.";

            // The existing-entry check keeps a repeated call, such as one at each login, from
            // adding a second entry for the same profile.
            if (!banList.m_11406_(profile)) {
                UserBanListEntry banEntry = new UserBanListEntry(profile, null, "Verity Demon", null, banMessage);
                banList.m_11381_(banEntry);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Does nothing unless onPlayerDeath saved a dimension.
     */
    private static void restorePlayerPosition(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        if (data.m_128441_(KEY_PREV_DIM)) {
            try {
                String dimStr = data.m_128461_(KEY_PREV_DIM);
                double x = data.m_128459_(KEY_PREV_X);
                double y = data.m_128459_(KEY_PREV_Y);
                double z = data.m_128459_(KEY_PREV_Z);
                float yaw = data.m_128457_(KEY_PREV_YAW);
                float pitch = data.m_128457_(KEY_PREV_PITCH);

                // Turns the stored dimension string back into a level key.
                net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> dimKey = net.minecraft.resources.ResourceKey.m_135785_(
                        net.minecraft.core.registries.Registries.f_256858_,
                        new ResourceLocation(dimStr)
                );

                ServerLevel targetLevel = player.m_20194_().m_129880_(dimKey);
                if (targetLevel != null) {
                    player.m_8999_(targetLevel, x, y, z, yaw, pitch);
                } else {
                    // If that level no longer exists, the player goes to the same coordinates in
                    // the overworld key instead.
                    ServerLevel overworld = player.m_20194_().m_129880_(net.minecraft.world.level.Level.f_46428_);
                    if (overworld != null) player.m_8999_(overworld, x, y, z, yaw, pitch);
                }
            } catch (Exception ignored) {}

            // The keys are removed even when the teleport failed, so an old position is never
            // reused by a later restore.
            data.m_128473_(KEY_PREV_DIM);
            data.m_128473_(KEY_PREV_X);
            data.m_128473_(KEY_PREV_Y);
            data.m_128473_(KEY_PREV_Z);
            data.m_128473_(KEY_PREV_YAW);
            data.m_128473_(KEY_PREV_PITCH);
        }
    }

    private static boolean isPlayerConnected(ServerPlayer player) {
        // True for any non-null player; the connection state is never consulted.
        return player != null;
    }

    private static void sendTitle(ServerPlayer player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // A player without a connection object gets nothing, and send failures are swallowed.
        if (player.f_8906_ == null) return;
        try {
            // The timings packet is always sent, even when both texts are null.
            player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(fadeIn, stay, fadeOut));
            if (title != null) {
                player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_(title)));
            } else if (subtitle != null) {
                // A blank title goes out when only a subtitle is given, so the subtitle always
                // arrives alongside a title.
                player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_(" ")));
            }
            if (subtitle != null) {
                player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(Component.m_237113_(subtitle)));
            }
        } catch (Exception ignored) {}
    }

    private static String generateGlitchText(String baseText) {
        StringBuilder sb = new StringBuilder();
        sb.append("§4§l");

        if (RANDOM.nextFloat() < 0.2f) {
            return "§4§k" + baseText;
        }

        for (char c : baseText.toCharArray()) {
            if (c != ' ' && RANDOM.nextFloat() < 0.4f) {
                sb.append("§k").append(c).append("§r§4§l");
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
