/*
 * Maps the ordinals of four ThemeResolver enums to small case numbers starting at 1, held in
 * static int arrays so that each lookup is a single array read. Each array is sized to its enum's
 * values() length and filled once during class initialization, before any code can read the
 * fields. Constants that are not listed keep the int default of 0. Each assignment is guarded on
 * its own, so one missing constant does not stop the rest from being filled.
 */
package ads.manager;

/**
 * Tablas de correspondencia de ordinales usadas por los switch sobre los enums de ThemeConfig
 */
public class KeyboardSwitchMaps {

	/**
	 * Allocated at its declaration, which runs before the static block below because static
	 * initializers execute in textual order, so the block can write into it. Its length follows
	 * ThemeColorType, so adding a constant there grows the array without any change here.
	 */
	public static final int[] $SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem = new int[ThemeResolver.ThemeColorType.values().length];
	/**
	 * This field and the next two are final but assigned only inside the static block. Java allows
	 * that as long as each one gets exactly one assignment there.
	 */
	public static final int[] $SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem;
	public static final int[] $SwitchMap$com$keyboard$app$theme$ThemeConfig$ShiftState;
	public static final int[] $SwitchMap$com$keyboard$app$theme$ThemeConfig$BackgroundItem;

	static {
		// NoSuchFieldError is thrown if the enum loaded at run time lacks the named constant.
		// Catching it for each entry leaves that slot at 0 and moves on to the next one. For
		// example, KEY_TEXT_COLOR reads back 2, while a ThemeColorType constant missing from this
		// list reads back 0.
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeResolver.ThemeColorType.SUGGESTION_TEXT_COLOR.ordinal()] = 1;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeResolver.ThemeColorType.KEY_TEXT_COLOR.ordinal()] = 2;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeResolver.ThemeColorType.POPUP_TEXT_COLOR.ordinal()] = 3;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeResolver.ThemeColorType.ICON_SETTING.ordinal()] = 4;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeResolver.ThemeColorType.ICON_THEME.ordinal()] = 5;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeResolver.ThemeColorType.ICON_EMOJIES.ordinal()] = 6;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeResolver.ThemeColorType.ICON_POPUP.ordinal()] = 7;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeResolver.ThemeColorType.ICON_ENTER.ordinal()] = 8;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeResolver.ThemeColorType.ICON_BKSPACE.ordinal()] = 9;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeResolver.ThemeColorType.LANGUAGE_ICON.ordinal()] = 10;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeResolver.ThemeColorType.BACKGROUND.ordinal()] = 11;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeResolver.ThemeColorType.ICON_SHIFT.ordinal()] = 12;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeResolver.ThemeColorType.EMOJI.ordinal()] = 13;
		} catch (NoSuchFieldError e1) {}
		// Allocated here rather than at its declaration. It must come before its first write
		// below, or those writes would hit a null array.
		$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem = new int[ThemeResolver.EmojiElement.values().length];
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem[ThemeResolver.EmojiElement.EMOJI_TEXT_KEYBOARD_SHIFT.ordinal()] = 1;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem[ThemeResolver.EmojiElement.EMOJI_TAB_NORMAL.ordinal()] = 2;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem[ThemeResolver.EmojiElement.EMOJI_TAB_SELECTED.ordinal()] = 3;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem[ThemeResolver.EmojiElement.EMOJI_TAB_BACKGROUND.ordinal()] = 4;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem[ThemeResolver.EmojiElement.EMOJI_TAB_DIVIDER.ordinal()] = 5;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem[ThemeResolver.EmojiElement.EMOJI_LAYOUT_BACKGROUND.ordinal()] = 6;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem[ThemeResolver.EmojiElement.EMOJI_POPUP_VAR_BG.ordinal()] = 7;
		} catch (NoSuchFieldError e1) {}
		// Only two entries: SMALL reads back 1 and CAP_FULL reads back 2. Every other ShiftState
		// constant reads back 0.
		$SwitchMap$com$keyboard$app$theme$ThemeConfig$ShiftState = new int[ThemeResolver.ShiftState.values().length];
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ShiftState[ThemeResolver.ShiftState.SMALL.ordinal()] = 1;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ShiftState[ThemeResolver.ShiftState.CAP_FULL.ordinal()] = 2;
		} catch (NoSuchFieldError e1) {}
		// The values 1 to 5 follow the order of the assignments below, not the enum's ordinal
		// order. Reordering BackgroundType therefore changes which slots are written, but not the
		// number each constant maps to.
		$SwitchMap$com$keyboard$app$theme$ThemeConfig$BackgroundItem = new int[ThemeResolver.BackgroundType.values().length];
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$BackgroundItem[ThemeResolver.BackgroundType.THEME_BACKGROUND.ordinal()] = 1;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$BackgroundItem[ThemeResolver.BackgroundType.SUGGESTION_BACKGROUND.ordinal()] = 2;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$BackgroundItem[ThemeResolver.BackgroundType.KEY_POPUP_BACKGROUND.ordinal()] = 3;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$BackgroundItem[ThemeResolver.BackgroundType.KEY_BACKGROUND.ordinal()] = 4;
		} catch (NoSuchFieldError e1) {}
		try {
			// After this last entry the block ends, and this class writes no array again.
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$BackgroundItem[ThemeResolver.BackgroundType.POPUP_BACKGROUND.ordinal()] = 5;
		} catch (NoSuchFieldError e1) {}
	}
}
