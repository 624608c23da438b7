// Stand-in of Minecraft's CompoundTag (see README.md): named values; a getter gives "", 0 or
// false for a missing key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128359_(String key, String value) {
        tags.put(key, value);
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    /**
     * Only a stored int counts here, while Minecraft reads any numeric tag, so a boolean gives 1
     * or 0 there.
     */
    public int m_128451_(String key) {
        return tags.get(key) instanceof Integer value ? value : 0;
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, value);
    }

    public boolean m_128471_(String key) {
        return tags.get(key) instanceof Boolean value && value;
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
