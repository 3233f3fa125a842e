/*
 * Maps ActionType ordinals to case numbers for a switch: SHOW gives 1, CLICK gives 2, and every
 * other constant stays 0 by array default.
 */
package ad.dispatch;

import app.ads.banner2.ActionType;

// ActionType 的 switch 分支映射表
public final class AdStateSwitchMap {
    public static final int[] $SwitchMap$app$ad$core$loader$banner$ActionType = new int[ActionType.values().length];

    static {
        $SwitchMap$app$ad$core$loader$banner$ActionType[ActionType.SHOW.ordinal()] = 1;
        $SwitchMap$app$ad$core$loader$banner$ActionType[ActionType.CLICK.ordinal()] = 2;
    }
}
