// Stand-in for Minecraft's integrated server: an overworld and a nether, the player list and the commands.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.Host;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();

    public MinecraftServer() {
        for (ResourceKey<Level> key : List.of(Level.f_46428_, ResourceKey.<Level>m_135785_(Registries.f_256858_, new ResourceLocation("the_nether")))) {
            levels.put(key, new ServerLevel(this, key));
        }
    }

    public CommandSourceStack m_129893_() { return new CommandSourceStack(); }
    public Commands m_129892_() { return commands; }
    public PlayerList m_6846_() { return playerList; }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }

    /**
     * Posts no ServerTickEvent, unlike Forge, which posts one before and after each server tick.
     */
    public void tick() {
        for (ServerLevel level : levels.values()) {
            level.gameTime++;
            for (Object e : level.entities.toArray()) if (e instanceof LivingEntity living && !living.dead) living.tick();
        }
        for (ServerPlayer player : List.copyOf(playerList.players)) {
            Host.FORGE.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.tick();
            Host.FORGE.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }
}
