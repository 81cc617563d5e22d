// Stand-in for Minecraft 1.20.1's LivingEntity: health, status effects, damage, death and fall damage.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final float maxHealth;
    private float health;
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private class_1282 recentDamage;
    private int recentDamageTicks;

    public class_1309(class_1937 world, UUID uuid, String name, float maxHealth) {
        super(world, uuid, name);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    /** A stronger effect, or an equal one that lasts longer, replaces the one held. */
    public boolean method_6092(class_1293 effect) {
        class_1293 held = effects.get(effect.effect);
        if (held != null && (effect.amplifier < held.amplifier
                || effect.amplifier == held.amplifier && effect.duration <= held.duration)) return false;
        effects.put(effect.effect, effect);
        return true;
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, maxHealth));
    }

    public float method_6063() {
        return maxHealth;
    }

    public class_1282 method_6081() {
        return recentDamage;
    }

    /** Health 0 asks ALLOW_DEATH; if every listener allows it, AFTER_DEATH and onDeath follow. */
    public boolean method_5643(class_1282 source, float amount) {
        if (health <= 0) return false;
        method_6033(health - amount);
        recentDamage = source;
        recentDamageTicks = 40;
        if (health <= 0 && ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) {
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
            System.out.println(name + " died");
            onDeath();
        }
        return true;
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        int damage = (int) Math.ceil((fallDistance - 3) * damageMultiplier);
        if (damage <= 0) return false;
        method_5643(damageSource, damage);
        return true;
    }

    /** Stand-in only: what follows a death. */
    protected void onDeath() {
    }

    /** Stand-in only: one tick of effects and of the recent damage source. */
    public void tick() {
        effects.values().removeIf(e -> --e.duration <= 0);
        if (recentDamageTicks > 0 && --recentDamageTicks == 0) recentDamage = null;
    }
}
