// Stand-in for the board's firmware update platform service listener type (android.firmwareupdate),
// which only the board's own Android has. Receives the steps of an update.
package android.firmwareupdate;

public abstract class FirmwareUpdateListenerImpl {

	public abstract void onError(String error);

	public abstract void updatePackageCopyFinished();

	public abstract void updatePackageCopyStarted();

	public abstract void updateStarted();

	public abstract void verifyProgress(int progress);

	public abstract void verifyFinished();

	public abstract void verifyStarted();
}
