package com.torlavio.gui;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;

/**
 * One skill node of the skill tree: a square in its status colour; a click hands its skill to the screen.
 */
public class SkillButton extends class_4185 {
    public final SkillTreeScreen.SkillDef skill;
    private final int color;

    public SkillButton(int x, int y, int width, int height, SkillTreeScreen.SkillDef skill, int color, Consumer<SkillTreeScreen.SkillDef> onClick) {
        super(x, y, width, height, class_2561.method_43470(skill.name), button -> onClick.accept(skill), field_40754);
        this.skill = skill;
        this.color = color;
    }

    /**
     * 1.20.1 has no setHeight, so the height is set through the protected field.
     */
    public void setSize(int width, int height) {
        method_25358(width);
        field_22759 = height;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x, y, x + field_22758, y + field_22759, 0xFF000000 | color);
        context.method_49601(x, y, field_22758, field_22759, method_49606() ? 0xFFFFFFFF : 0xFF202020);
    }
}
