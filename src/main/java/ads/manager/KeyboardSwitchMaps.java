package ads.manager;

/**
 * Tablas de correspondencia de ordinales usadas por los switch sobre los enums de ThemeConfig
 */
public class KeyboardSwitchMaps {

	public static final int[] $SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem = new int[ThemeConfig.ThemeItem.values().length];
	public static final int[] $SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem;
	public static final int[] $SwitchMap$com$keyboard$app$theme$ThemeConfig$ShiftState;
	public static final int[] $SwitchMap$com$keyboard$app$theme$ThemeConfig$BackgroundItem;

	static {
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeConfig.ThemeItem.SUGGESTION_TEXT_COLOR.ordinal()] = 1;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeConfig.ThemeItem.KEY_TEXT_COLOR.ordinal()] = 2;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeConfig.ThemeItem.POPUP_TEXT_COLOR.ordinal()] = 3;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeConfig.ThemeItem.ICON_SETTING.ordinal()] = 4;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeConfig.ThemeItem.ICON_THEME.ordinal()] = 5;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeConfig.ThemeItem.ICON_EMOJIES.ordinal()] = 6;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeConfig.ThemeItem.ICON_POPUP.ordinal()] = 7;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeConfig.ThemeItem.ICON_ENTER.ordinal()] = 8;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeConfig.ThemeItem.ICON_BKSPACE.ordinal()] = 9;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeConfig.ThemeItem.LANGUAGE_ICON.ordinal()] = 10;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeConfig.ThemeItem.BACKGROUND.ordinal()] = 11;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeConfig.ThemeItem.ICON_SHIFT.ordinal()] = 12;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ThemeItem[ThemeConfig.ThemeItem.EMOJI.ordinal()] = 13;
		} catch (NoSuchFieldError e1) {}
		$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem = new int[ThemeConfig.EmojiItem.values().length];
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem[ThemeConfig.EmojiItem.EMOJI_TEXT_KEYBOARD_SHIFT.ordinal()] = 1;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem[ThemeConfig.EmojiItem.EMOJI_TAB_NORMAL.ordinal()] = 2;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem[ThemeConfig.EmojiItem.EMOJI_TAB_SELECTED.ordinal()] = 3;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem[ThemeConfig.EmojiItem.EMOJI_TAB_BACKGROUND.ordinal()] = 4;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem[ThemeConfig.EmojiItem.EMOJI_TAB_DIVIDER.ordinal()] = 5;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem[ThemeConfig.EmojiItem.EMOJI_LAYOUT_BACKGROUND.ordinal()] = 6;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$EmojiItem[ThemeConfig.EmojiItem.EMOJI_POPUP_VAR_BG.ordinal()] = 7;
		} catch (NoSuchFieldError e1) {}
		$SwitchMap$com$keyboard$app$theme$ThemeConfig$ShiftState = new int[ThemeConfig.ShiftState.values().length];
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ShiftState[ThemeConfig.ShiftState.SMALL.ordinal()] = 1;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$ShiftState[ThemeConfig.ShiftState.CAP_FULL.ordinal()] = 2;
		} catch (NoSuchFieldError e1) {}
		$SwitchMap$com$keyboard$app$theme$ThemeConfig$BackgroundItem = new int[ThemeConfig.BackgroundItem.values().length];
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$BackgroundItem[ThemeConfig.BackgroundItem.THEME_BACKGROUND.ordinal()] = 1;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$BackgroundItem[ThemeConfig.BackgroundItem.SUGGESTION_BACKGROUND.ordinal()] = 2;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$BackgroundItem[ThemeConfig.BackgroundItem.KEY_POPUP_BACKGROUND.ordinal()] = 3;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$BackgroundItem[ThemeConfig.BackgroundItem.KEY_BACKGROUND.ordinal()] = 4;
		} catch (NoSuchFieldError e1) {}
		try {
			$SwitchMap$com$keyboard$app$theme$ThemeConfig$BackgroundItem[ThemeConfig.BackgroundItem.POPUP_BACKGROUND.ordinal()] = 5;
		} catch (NoSuchFieldError e1) {}
	}
}
