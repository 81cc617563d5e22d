/*
 * Shows a role-specific skill tree as a grid of clickable buttons that the user can zoom and pan,
 * and sends a purchase request to the server when an affordable, unlocked skill is clicked. Player
 * data lives in static fields that updateClientData overwrites; if this screen is open, a fresh
 * instance is built so every button is recreated with the new colours. method_25426 lays out
 * buttons at the centre plus each SkillDef offset and records those base positions. Zoom and pan
 * never touch the base positions; applyZoomAndPan recomputes every button's position and size from
 * them. Each frame draws the stars and prerequisite lines first, then the buttons, then the stats
 * panel, tooltips and help text on top.
 */
package com.torlavio.gui;

import com.torlavio.network.ServerPackets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Skill tree screen with branching paths, zoom/pan navigation, starfield background, and live stats panel.
 */
public class SkillTreeScreen extends class_437 {
    private static final class_2960 BG = new class_2960("torlavio", "textures/gui/skill_tree_bg.png");
    /**
     * Side length in pixels of a skill button at zoom 1.0; applyZoomAndPan scales it with the
     * current zoom.
     */
    private static final int SKILL_SIZE = 26;
    private final List<SkillButton> skillButtons = new ArrayList<>();
    /**
     * Unscaled base positions keyed by button, kept so each zoom or pan is applied to the
     * originals rather than to already-rounded positions, which would let rounding errors build
     * up.
     */
    private final Map<SkillButton, int[]> originalPositions = new LinkedHashMap<>();
    /**
     * Looks up a button by skill id so connection lines can find the button of each prerequisite.
     */
    private final Map<String, SkillButton> buttonMap = new HashMap<>();
    private float zoom = 1.0f;
    private float panX = 0, panY = 0;
    /**
     * Player state is static and so shared by every instance; a new screen built in
     * updateClientData reads it immediately.
     */
    private static int clientPoints = 0;
    private static int clientXp = 0;
    private static String clientRole = "none";
    private static Set<String> clientSkills = new HashSet<>();

    public SkillTreeScreen() {
        super(class_2561.method_43471("gui.torlavio.skill_tree.title"));
    }

    /**
     * The set passed in is stored as given and not copied.
     */
    public static void updateClientData(int points, int xp, String role, Set<String> skills) {
        clientPoints = points;
        clientXp = xp;
        clientRole = role;
        clientSkills = skills;
        class_310 client = class_310.method_1551();
        // A new screen starts with zoom 1 and no pan, because those are instance fields, so
        // incoming data also resets the view. The rebuild is queued through client.execute rather
        // than run inline.
        if (client.field_1755 instanceof SkillTreeScreen) {
            client.execute(() -> client.method_1507(new SkillTreeScreen()));
        }
    }

    @Override
    protected void method_25426() {
        method_37067();
        // These collections belong to the instance and survive a re-run of this method, so they
        // are emptied first to avoid duplicate buttons and stale base positions.
        skillButtons.clear();
        originalPositions.clear();
        buttonMap.clear();
        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;
        // Any role other than runner or hunter, including the initial "none", gets the prompt
        // title and, because getSkillsForRole returns an empty list, no skill buttons.
        String roleTitle = clientRole.equals("runner") ? "§b§lRunner Skill Tree" :
            clientRole.equals("hunter") ? "§c§lHunter Skill Tree" : "§7§lSelect Your Role";
        // The title and points buttons have empty handlers and serve only as labels; the points
        // text is fixed when this method runs.
        method_37063(class_4185.method_46430(
            class_2561.method_43470(roleTitle), b -> {}
        ).method_46434(cx - 80, cy - 170, 160, 20).method_46431());
        method_37063(class_4185.method_46430(
            class_2561.method_43470("Points: " + clientPoints), b -> {}
        ).method_46434(cx - 180, cy - 170, 80, 20).method_46431());
        method_37063(class_4185.method_46430(
            class_2561.method_43470("Reset View"), b -> {
                zoom = 1.0f; panX = 0; panY = 0;
                applyZoomAndPan();
            }
        ).method_46434(cx + 100, cy - 170, 80, 20).method_46431());
        // Each skill's x and y are offsets from the screen centre. With a width of 400, cx is 200,
        // so a skill at x -140 starts at 60.
        List<SkillDef> skills = getSkillsForRole(clientRole);
        for (SkillDef skill : skills) {
            int baseX = cx + skill.x;
            int baseY = cy + skill.y;
            // The colour is fixed when the button is built and only changes when the screen is
            // rebuilt.
            int color = getSkillColor(skill);
            SkillButton btn = new SkillButton(
                baseX, baseY, SKILL_SIZE, SKILL_SIZE,
                skill, color,
                this::onSkillClick
            );
            method_37063(btn);
            skillButtons.add(btn);
            originalPositions.put(btn, new int[]{baseX, baseY});
            buttonMap.put(skill.id, btn);
        }
        // Applies the current zoom and pan at once so the buttons never show at their raw base
        // positions when the view is not at its default.
        applyZoomAndPan();
    }

    private void applyZoomAndPan() {
        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;
        for (Map.Entry<SkillButton, int[]> entry : originalPositions.entrySet()) {
            int[] orig = entry.getValue();
            // Scales each base offset from the centre, then adds the pan. With cx 200, a base x of
            // 260, zoom 1.5 and panX 10, the result is 60 * 1.5 + 200 + 10 = 300.
            int x = (int) ((orig[0] - cx) * zoom + cx + panX);
            int y = (int) ((orig[1] - cy) * zoom + cy + panY);
            // At zoom 1.5 the size is 39. At the minimum zoom of 0.4 it truncates to 10.
            int size = Math.max((int)(SKILL_SIZE * zoom), 8);
            SkillButton btn = entry.getKey();
            btn.method_46421(x);
            btn.method_46419(y);
            btn.setSize(size, size);
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        float oldZoom = zoom;
        // Each unit of amount changes zoom by 0.15, clamped to the range 0.4 to 2.5.
        zoom = Math.max(0.4f, Math.min(2.5f, zoom + (float) amount * 0.15f));
        float mx = (float)(mouseX - this.field_22789 / 2);
        float my = (float)(mouseY - this.field_22790 / 2);
        // Shifts the pan by the cursor's offset from the panned centre times the relative zoom
        // change, so the point under the cursor stays put. With mx = 100, no pan and zoom going
        // from 1.0 to 1.15, panX drops by 15. At either clamp limit the zoom does not change, so
        // the pan stays put. oldZoom is never below 0.4, so the division is safe.
        panX -= (mx - panX) * (zoom - oldZoom) / oldZoom;
        panY -= (my - panY) * (zoom - oldZoom) / oldZoom;
        applyZoomAndPan();
        return true;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // Dragging with button 0 or 2 moves the pan by the drag delta and consumes the event;
        // other buttons fall through to the superclass.
        if (button == 0 || button == 2) {
            panX += deltaX;
            panY += deltaY;
            applyZoomAndPan();
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    private void onSkillClick(SkillDef skill) {
        // The client only sends a request if the skill looks affordable and unlocked. Points and
        // owned skills do not change here; they change only when updateClientData is called.
        if (!canAfford(skill) || !meetsRequirements(skill)) return;
        class_2540 buf = PacketByteBufs.create();
        // The id string is written before the cost int, so the reader must consume them in that
        // order.
        buf.method_10814(skill.id);
        buf.writeInt(skill.cost);
        ClientPlayNetworking.send(ServerPackets.BUY_SKILL, buf);
    }

    /**
     * The checks run in a fixed order: owned, then requirements, then cost. A skill that is both
     * locked and too expensive shows as locked. getStatusText uses the same order, so the colour
     * and the tooltip status agree.
     */
    private int getSkillColor(SkillDef skill) {
        if (clientSkills.contains(skill.id)) {
            return 0x00FF00;
        }
        if (!meetsRequirements(skill)) {
            return 0x808080;
        }
        if (!canAfford(skill)) {
            return 0xFF0000;
        }
        return 0xFFFF00;
    }

    private boolean canAfford(SkillDef skill) {
        return clientPoints >= skill.cost;
    }

    /**
     * Prerequisites are checked only above tier 1, and every listed prerequisite must be owned.
     * For example, runner.blink (tier 3) requires runner.dash. The skill's role must be "any" or
     * match the client role.
     */
    private boolean meetsRequirements(SkillDef skill) {
        if (skill.reqTier > 1) {
            for (String req : skill.prerequisites) {
                if (!clientSkills.contains(req)) {
                    return false;
                }
            }
        }
        if (!skill.role.equals("any") && !skill.role.equals(clientRole)) {
            return false;
        }
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Drawing order sets the layering: lines drawn before super.method_25394 sit under the
        // buttons, and the stats panel and tooltips drawn afterwards cover them.
        this.method_25420(context);

        // Starfield background
        drawStarfield(context);

        // Draw connection lines (thick)
        drawConnectionLines(context);

        // Draw skills
        super.method_25394(context, mouseX, mouseY, delta);

        // Stats panel (right side)
        drawStatsPanel(context);

        // Tooltip
        drawTooltips(context, mouseX, mouseY);

        // Instructions
        drawHelpText(context);
    }

    private void drawStarfield(class_332 context) {
        // The fixed seed reproduces the same 200 stars every frame, so they do not flicker. Their
        // positions depend on the width and height, so resizing moves them.
        Random rand = new Random(12345);
        for (int i = 0; i < 200; i++) {
            int x = rand.nextInt(this.field_22789);
            int y = rand.nextInt(this.field_22790);
            // Brightness ranges from 136 to 254. All three channels use the same value with full
            // alpha, giving grey shades.
            int brightness = 0x88 + rand.nextInt(0x77);
            int color = 0xFF000000 | (brightness << 16) | (brightness << 8) | brightness;
            context.method_25294(x, y, x + 1, y + 1, color);
        }
    }

    private void drawConnectionLines(class_332 context) {
        // Draws one line per prerequisite, from the centre of the prerequisite's button to the
        // centre of the dependent button, using current zoomed positions. Ids with no button on
        // this screen are skipped. The line colour depends on whether the prerequisite is owned.
        for (SkillButton btn : skillButtons) {
            for (String prereqId : btn.skill.prerequisites) {
                SkillButton prereqBtn = buttonMap.get(prereqId);
                if (prereqBtn != null) {
                    int x1 = prereqBtn.method_46426() + prereqBtn.method_25368() / 2;
                    int y1 = prereqBtn.method_46427() + prereqBtn.method_25364() / 2;
                    int x2 = btn.method_46426() + btn.method_25368() / 2;
                    int y2 = btn.method_46427() + btn.method_25364() / 2;
                    int color = clientSkills.contains(prereqId) ? 0xFFFFD700 : 0xFF444444;
                    drawThickLine(context, x1, y1, x2, y2, color);
                }
            }
        }
    }

    /**
     * Steps along the line with integer error tracking and fills a 3x3 square at each point for
     * thickness. From (0,0) to (2,1): dx 2, dy 1, err 1. The loop plots (0,0), moves x to 1 and
     * plots (1,0), then moves both coordinates and plots (2,1), where it stops. If the start
     * equals the end, it draws one square.
     */
    private void drawThickLine(class_332 context, int x1, int y1, int x2, int y2, int color) {
        int dx = Math.abs(x2 - x1);
        int dy = Math.abs(y2 - y1);
        int sx = x1 < x2 ? 1 : -1;
        int sy = y1 < y2 ? 1 : -1;
        int err = dx - dy;
        while (true) {
            context.method_25294(x1 - 1, y1 - 1, x1 + 2, y1 + 2, color);
            if (x1 == x2 && y1 == y2) break;
            int e2 = 2 * err;
            if (e2 > -dy) {
                err -= dy;
                x1 += sx;
            }
            if (e2 < dx) {
                err += dx;
                y1 += sy;
            }
        }
    }

    private void drawStatsPanel(class_332 context) {
        // The panel is 120 wide and starts 130 from the right edge, leaving a 10-pixel margin. It
        // spans from 40 below the top to 40 above the bottom.
        int panelX = this.field_22789 - 130;
        int panelY = 40;
        int panelW = 120;
        int panelH = this.field_22790 - 80;
        context.method_25294(panelX, panelY, panelX + panelW, panelY + panelH, 0xCC000000);
        context.method_49601(panelX, panelY, panelW, panelH, 0xFFFFFFFF);
        context.method_27535(field_22793, class_2561.method_43470("§bActive Effects"), panelX + 5, panelY + 5, 0xFFFFFF);
        int y = panelY + 20;
        // Lines are spaced 12 pixels apart and are not clipped to the panel height. Owned ids that
        // do not belong to the current role's list, or that have no effect text, are skipped.
        for (String skillId : clientSkills) {
            SkillDef def = findSkillDef(skillId);
            if (def != null) {
                String effect = getEffectText(def);
                if (effect != null) {
                    context.method_27535(field_22793, class_2561.method_43470("§a+ " + effect), panelX + 5, y, 0xFFFFFF);
                    y += 12;
                }
            }
        }
        // If y has not moved, no line was written. This includes the case where skills are owned
        // but none of them produced a line.
        if (y == panelY + 20) {
            context.method_27535(field_22793, class_2561.method_43470("§7No active skills"), panelX + 5, y, 0xFFFFFF);
        }
    }

    private void drawTooltips(class_332 context, int mouseX, int mouseY) {
        for (SkillButton btn : skillButtons) {
            // Builds and draws a tooltip for every button whose method_49606 returns true. Empty
            // text entries act as spacer lines between sections.
            if (btn.method_49606()) {
                List<class_2561> tooltip = new ArrayList<>();
                tooltip.add(class_2561.method_43470("§b" + btn.skill.name));
                tooltip.add(class_2561.method_43470(""));
                tooltip.add(class_2561.method_43470("§7" + btn.skill.description));
                String effect = getEffectText(btn.skill);
                if (effect != null) {
                    tooltip.add(class_2561.method_43470(""));
                    tooltip.add(class_2561.method_43470("§aEffect: " + effect));
                }
                String keybind = getKeybindText(btn.skill.id);
                if (keybind != null) {
                    tooltip.add(class_2561.method_43470(""));
                    tooltip.add(class_2561.method_43470("§eKeybind: " + keybind));
                }
                tooltip.add(class_2561.method_43470(""));
                tooltip.add(class_2561.method_43470("§7Cost: §f" + btn.skill.cost + " points"));
                // Tier-1 skills have no prerequisites, so this line shows "Req: " with nothing
                // after it.
                tooltip.add(class_2561.method_43470("§7Req: §f" + String.join(", ", btn.skill.prerequisites)));
                tooltip.add(class_2561.method_43470(getStatusText(btn.skill)));
                context.method_51434(field_22793, tooltip, mouseX, mouseY);
            }
        }
    }

    private void drawHelpText(class_332 context) {
        String help = "Scroll: Zoom  |  Drag: Pan  |  Reset View button to reset";
        // Centres the text by subtracting its measured width from the screen width and halving the
        // result. It sits 15 pixels above the bottom edge.
        int w = field_22793.method_1727(help);
        context.method_27535(field_22793, class_2561.method_43470(help), (this.field_22789 - w) / 2, this.field_22790 - 15, 0xAAAAAA);
    }

    private String getStatusText(SkillDef skill) {
        if (clientSkills.contains(skill.id)) {
            return "§aUNLOCKED";
        }
        if (!meetsRequirements(skill)) {
            return "§7LOCKED";
        }
        if (!canAfford(skill)) {
            return "§cNOT ENOUGH POINTS";
        }
        return "§eAVAILABLE";
    }

    /**
     * Only eight ability ids have a key label. Any other id returns null, and drawTooltips then
     * omits the keybind section.
     */
    private String getKeybindText(String skillId) {
        return switch (skillId) {
            case "runner.dash" -> "R";
            case "runner.blink" -> "G";
            case "runner.decoy" -> "V";
            case "runner.ghost_sprint" -> "B";
            case "hunter.trap_placement" -> "Z";
            case "hunter.net_trap" -> "X";
            case "hunter.zone_control" -> "C";
            case "hunter.predator_mode" -> "F";
            default -> null;
        };
    }

    /**
     * Unknown ids return null. The caller then skips the effect in both the tooltip and the stats
     * panel.
     */
    private String getEffectText(SkillDef skill) {
        return switch (skill.id) {
            case "runner.speed_boost" -> "+10% Speed";
            case "runner.reduced_fall" -> "-50% Fall Dmg";
            case "runner.hunger_reduction" -> "-30% Hunger";
            case "runner.faster_crafting" -> "Fast Craft";
            case "runner.dash" -> "Burst (20s CD)";
            case "runner.wall_jump" -> "Wall Jump";
            case "runner.ooc_regen" -> "Safe Regen";
            case "runner.tracking_resist" -> "Track Resist";
            case "runner.blink" -> "Teleport (45s)";
            case "runner.decoy" -> "Fake Trail";
            case "runner.second_chance" -> "Survive Fatal";
            case "runner.ghost_sprint" -> "Invis Sprint";
            case "runner.untraceable" -> "Untraceable";
            case "runner.momentum" -> "Speed Scaling";
            case "hunter.compass_tracking" -> "Compass Track";
            case "hunter.damage_boost" -> "+15% Dmg";
            case "hunter.footprint" -> "Footprints";
            case "hunter.chase_speed" -> "Chase Speed";
            case "hunter.tracking_pulse" -> "Pulse (30s)";
            case "hunter.trap_placement" -> "Trap";
            case "hunter.team_sync" -> "Team Sync";
            case "hunter.tracking_range" -> "+Range";
            case "hunter.stun_hit" -> "Stun (25s)";
            case "hunter.prediction" -> "Prediction";
            case "hunter.net_trap" -> "Net Root (3s)";
            case "hunter.zone_control" -> "Zone Control";
            case "hunter.global_pulse" -> "Global Reveal";
            case "hunter.predator_mode" -> "Predator (F)";
            case "hunter.anti_escape" -> "Anti-Escape";
            case "hunter.execution" -> "Execute Bonus";
            default -> null;
        };
    }

    /**
     * Builds a fresh list for the current role on each call and scans it linearly. The stats panel
     * calls this once per owned skill every frame. Ids from the other role are not found and
     * return null.
     */
    private SkillDef findSkillDef(String id) {
        for (SkillDef def : getSkillsForRole(clientRole)) {
            if (def.id.equals(id)) return def;
        }
        return null;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Unknown roles yield an empty list. Tier-1 entries have no prerequisites, and in every entry
     * the cost equals reqTier. Higher tiers use smaller y offsets, so they sit higher on screen.
     */
    private List<SkillDef> getSkillsForRole(String role) {
        List<SkillDef> list = new ArrayList<>();
        if ("runner".equals(role)) {
            list.add(new SkillDef("runner.speed_boost", "Speed Boost", 1, 1, "runner", List.of(), "Passive speed increase.", -140, 80));
            list.add(new SkillDef("runner.reduced_fall", "Reduced Fall", 1, 1, "runner", List.of(), "Take less fall damage.", -60, 80));
            list.add(new SkillDef("runner.hunger_reduction", "Hunger Reduction", 1, 1, "runner", List.of(), "Slower hunger drain.", 60, 80));
            list.add(new SkillDef("runner.faster_crafting", "Fast Crafting", 1, 1, "runner", List.of(), "Craft faster.", 140, 80));
            list.add(new SkillDef("runner.dash", "Dash", 2, 2, "runner", List.of("runner.speed_boost"), "Forward burst on key.", -140, 20));
            list.add(new SkillDef("runner.wall_jump", "Wall Jump", 2, 2, "runner", List.of("runner.speed_boost"), "Enhanced parkour.", -60, 20));
            list.add(new SkillDef("runner.ooc_regen", "OOC Regen", 2, 2, "runner", List.of("runner.reduced_fall"), "Regen when safe.", 0, 20));
            list.add(new SkillDef("runner.tracking_resist", "Track Resist", 2, 2, "runner", List.of("runner.hunger_reduction"), "Harder to track.", 60, 20));
            list.add(new SkillDef("runner.blink", "Blink", 3, 3, "runner", List.of("runner.dash"), "Teleport forward.", -140, -40));
            list.add(new SkillDef("runner.decoy", "Decoy", 3, 3, "runner", List.of("runner.tracking_resist"), "Fake trail.", 60, -40));
            list.add(new SkillDef("runner.second_chance", "Second Chance", 3, 3, "runner", List.of("runner.ooc_regen"), "Survive fatal hit once.", 0, -40));
            list.add(new SkillDef("runner.ghost_sprint", "Ghost Sprint", 4, 4, "runner", List.of("runner.blink"), "Invis while sprinting.", -140, -100));
            list.add(new SkillDef("runner.untraceable", "Untraceable", 4, 4, "runner", List.of("runner.decoy"), "Strong tracking reduction.", 60, -100));
            list.add(new SkillDef("runner.momentum", "Momentum", 4, 4, "runner", List.of("runner.ghost_sprint"), "Speed scales with chase.", -80, -100));
        } else if ("hunter".equals(role)) {
            list.add(new SkillDef("hunter.compass_tracking", "Compass", 1, 1, "hunter", List.of(), "Direction to runner.", -140, 80));
            list.add(new SkillDef("hunter.damage_boost", "Damage Boost", 1, 1, "hunter", List.of(), "More damage.", -60, 80));
            list.add(new SkillDef("hunter.footprint", "Footprints", 1, 1, "hunter", List.of(), "Detect nearby traces.", 60, 80));
            list.add(new SkillDef("hunter.chase_speed", "Chase Speed", 1, 1, "hunter", List.of(), "Speed while chasing.", 140, 80));
            list.add(new SkillDef("hunter.tracking_pulse", "Pulse", 2, 2, "hunter", List.of("hunter.compass_tracking"), "Periodic direction reveal.", -140, 20));
            list.add(new SkillDef("hunter.trap_placement", "Trap", 2, 2, "hunter", List.of("hunter.footprint"), "Slowing trap.", 60, 20));
            list.add(new SkillDef("hunter.team_sync", "Team Sync", 2, 2, "hunter", List.of("hunter.compass_tracking"), "Share tracking.", -100, 20));
            list.add(new SkillDef("hunter.tracking_range", "Range", 2, 2, "hunter", List.of("hunter.chase_speed"), "Extended tracking.", 140, 20));
            list.add(new SkillDef("hunter.stun_hit", "Stun", 3, 3, "hunter", List.of("hunter.damage_boost"), "Brief disable on hit.", -60, -40));
            list.add(new SkillDef("hunter.prediction", "Prediction", 3, 3, "hunter", List.of("hunter.tracking_pulse"), "Movement vector hint.", -140, -40));
            list.add(new SkillDef("hunter.net_trap", "Net Trap", 3, 3, "hunter", List.of("hunter.trap_placement"), "Immobilize target.", 60, -40));
            list.add(new SkillDef("hunter.zone_control", "Zone", 3, 3, "hunter", List.of("hunter.team_sync"), "Control area.", -100, -40));
            list.add(new SkillDef("hunter.global_pulse", "Global", 4, 4, "hunter", List.of("hunter.prediction"), "Reveal all runners.", -140, -100));
            list.add(new SkillDef("hunter.predator_mode", "Predator", 4, 4, "hunter", List.of("hunter.stun_hit"), "Speed+dmg while chasing.", -60, -100));
            list.add(new SkillDef("hunter.anti_escape", "Anti-Escape", 4, 4, "hunter", List.of("hunter.net_trap"), "Disable runner abilities.", 60, -100));
            list.add(new SkillDef("hunter.execution", "Execution", 4, 4, "hunter", List.of("hunter.predator_mode"), "Bonus vs low HP.", -20, -100));
        }
        return list;
    }

    /**
     * Immutable definition of one skill. x and y are offsets from the screen centre, and
     * prerequisites holds skill ids that buttonMap and clientSkills are checked against.
     */
    public static class SkillDef {
        public final String id;
        public final String name;
        public final int cost;
        public final int reqTier;
        public final String role;
        public final List<String> prerequisites;
        public final String description;
        public final int x, y;

        public SkillDef(String id, String name, int cost, int reqTier, String role, List<String> prerequisites, String description, int x, int y) {
            this.id = id;
            this.name = name;
            this.cost = cost;
            this.reqTier = reqTier;
            this.role = role;
            this.prerequisites = prerequisites;
            this.description = description;
            this.x = x;
            this.y = y;
        }
    }
}
