/*
 * Keeps one player's progression state: skill points earned from levels and spent on unlocking
 * skills, per-ability cooldowns and named buffs counted down in ticks, plus a role and survival
 * flags. tickCooldowns advances every timer by one step. writeNbt and readNbt persist level,
 * points, role, the second-chance flag and skills, while cooldowns, buffs, alive and last known
 * runner XP live only in memory.
 */
package com.torlavio.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2487;

public class PlayerData {
    private final UUID playerId;
    private int xpLevel;
    private int skillPoints;           // 每升5级+1点
    private final Set<String> unlockedSkills = new HashSet<>();
    private final Map<String, Integer> cooldowns = new HashMap<>();
    private final Map<String, Integer> activeBuffs = new HashMap<>();
    private String role = "none";
    private boolean alive = true;
    private boolean secondChanceUsed = false;
    private int lastKnownRunnerXp = 0;

    public PlayerData(UUID playerId) {
        this.playerId = playerId;
    }

    /**
     * Levels earn level / 5 points, so level 12 earns 2. The balance changes by the difference from
     * the points the stored xpLevel earned, so spent points stay spent. xpLevel is stored only when
     * that count changes.
     */
    public void updateFromXp(int level) {
        int newPoints = level / 5;
        // A change inside the same bracket of five, such as 11 to 13, leaves points and xpLevel as
        // they were. A drop from 12 to 7 adds 1 - 2, taking one point back, which can push the
        // balance below zero.
        if (newPoints != xpLevel / 5) {
            this.skillPoints += newPoints - xpLevel / 5;
            this.xpLevel = level;
        }
    }

    public boolean unlockSkill(String skillId, int cost) {
        // An owned skill or a cost above the balance returns false and charges nothing, so repeat
        // unlocks are harmless.
        if (skillPoints >= cost && !unlockedSkills.contains(skillId)) {
            skillPoints -= cost;
            unlockedSkills.add(skillId);
            return true;
        }
        return false;
    }

    public boolean hasSkill(String skillId) {
        return unlockedSkills.contains(skillId);
    }

    public void setCooldown(String ability, int ticks) {
        cooldowns.put(ability, ticks);
    }

    public int getCooldown(String ability) {
        // Missing abilities read as 0, which is also what expired ones become, since tickCooldowns
        // removes them at zero.
        return cooldowns.getOrDefault(ability, 0);
    }

    public void tickCooldowns() {
        // Values are lowered before removal, so a timer set to 3 is gone after the third call, and
        // entries set to 0 or less drop on the next call.
        cooldowns.replaceAll((k, v) -> Math.max(0, v - 1));
        cooldowns.entrySet().removeIf(e -> e.getValue() <= 0);
        activeBuffs.replaceAll((k, v) -> Math.max(0, v - 1));
        activeBuffs.entrySet().removeIf(e -> e.getValue() <= 0);
    }

    public void setBuff(String buff, int ticks) {
        activeBuffs.put(buff, ticks);
    }

    public boolean hasBuff(String buff) {
        return activeBuffs.getOrDefault(buff, 0) > 0;
    }

    public class_2487 writeNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10569("xpLevel", xpLevel);
        nbt.method_10569("skillPoints", skillPoints);
        nbt.method_10582("role", role);
        nbt.method_10556("secondChanceUsed", secondChanceUsed);
        class_2487 skills = new class_2487();
        int i = 0;
        // Skills are written under keys s0, s1 and so on in the set's iteration order; readNbt
        // ignores the key names and takes every value.
        for (String s : unlockedSkills) skills.method_10582("s" + (i++), s);
        nbt.method_10566("skills", skills);
        return nbt;
    }

    public void readNbt(class_2487 nbt) {
        xpLevel = nbt.method_10550("xpLevel");
        skillPoints = nbt.method_10550("skillPoints");
        role = nbt.method_10558("role");
        secondChanceUsed = nbt.method_10577("secondChanceUsed");
        class_2487 skills = nbt.method_10562("skills");
        // Clearing first makes a load replace the set rather than merge into it. Cooldowns, buffs
        // and alive keep their values.
        unlockedSkills.clear();
        for (String key : skills.method_10541()) unlockedSkills.add(skills.method_10558(key));
    }

    public int getSkillPoints() { return skillPoints; }
    public int getXpLevel() { return xpLevel; }
    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }
    public boolean isAlive() { return alive; }
    public void setAlive(boolean alive) { this.alive = alive; }
    public boolean isSecondChanceUsed() { return secondChanceUsed; }
    public void setSecondChanceUsed(boolean used) { this.secondChanceUsed = used; }
    /**
     * A read-only view that still shows later unlocks; callers can only add skills by paying
     * through unlockSkill.
     */
    public Set<String> getUnlockedSkills() { return Collections.unmodifiableSet(unlockedSkills); }
    public void setLastKnownRunnerXp(int xp) { this.lastKnownRunnerXp = xp; }
    public int getLastKnownRunnerXp() { return lastKnownRunnerXp; }
}
