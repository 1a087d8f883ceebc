package app.keyboard.ui;

public class EmojiCommitListener implements d.a.a.f_2.a_2 {
  public final EmojiToggleListener owner;

  public EmojiCommitListener(EmojiToggleListener toggleListener) {
    this.owner = toggleListener;
  }

  @Override
  public void a(d.a.a.a.a_2 emojicon) {
    if (emojicon != null) {
      owner.keyboard.getCurrentInputConnection().commitText(emojicon.a(), 1);
    }
  }
}
