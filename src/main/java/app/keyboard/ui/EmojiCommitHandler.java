package app.keyboard.ui;

public class EmojiCommitHandler implements d.a.a.f_2.a_2 {
  public final EmojiPanelToggleListener owner;

  public EmojiCommitHandler(EmojiPanelToggleListener togglePanelListener) {
    this.owner = togglePanelListener;
  }

  @Override
  public void a(d.a.a.a.a_2 emojicon) {
    if (emojicon != null) {
      owner.keyboard.getCurrentInputConnection().commitText(emojicon.a(), 1);
    }
  }
}
