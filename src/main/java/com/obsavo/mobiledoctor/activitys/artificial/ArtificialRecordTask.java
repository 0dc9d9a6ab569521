package com.obsavo.mobiledoctor.activitys.artificial;

/**
 * Wraps an ArtificialRecordActivity in a Runnable whose run calls its tickVolume, so that step can
 * be handed to anything that accepts a Runnable; create builds one.
 */
final class ArtificialRecordTask implements Runnable {
  private final ArtificialRecordActivity artificialRecordActivity;

  private ArtificialRecordTask(ArtificialRecordActivity artificialRecordActivity) {
    this.artificialRecordActivity = artificialRecordActivity;
  }

  @Override public void run() {
    artificialRecordActivity.tickVolume();
  }

  public static Runnable create(ArtificialRecordActivity artificialRecordActivity) {
    return new ArtificialRecordTask(artificialRecordActivity);
  }

  private static Runnable newTask(ArtificialRecordActivity artificialRecordActivity) {
    return new ArtificialRecordTask(artificialRecordActivity);
  }
}
