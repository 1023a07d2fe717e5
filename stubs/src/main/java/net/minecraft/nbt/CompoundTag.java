// Stand-in for Minecraft's CompoundTag: named values, with the game's defaults for a missing key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    /**
     * A key holding a string or boolean throws ClassCastException here, where the game reads a
     * non-numeric tag as 0.
     */
    private Number number(String key) { return (Number) values.getOrDefault(key, 0); }

    public void m_128356_(String key, long value) { values.put(key, value); }
    public long m_128454_(String key) { return number(key).longValue(); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(values.get(key)); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public int m_128451_(String key) { return number(key).intValue(); }
    public void m_128347_(String key, double value) { values.put(key, value); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public void m_128350_(String key, float value) { values.put(key, value); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public void m_128473_(String key) { values.remove(key); }
}
