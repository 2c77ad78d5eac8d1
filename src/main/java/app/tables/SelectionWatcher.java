/*
 * Waits until a StateModel is no longer busy, then removes itself and resumes the owning
 * RecordingMode if that model is still the owner's.
 */
package app.tables;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SelectionWatcher implements ChangeListener {
	private final RecordingMode owner;

	SelectionWatcher(RecordingMode owner) {
		this.owner = owner;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		StateModel model = (StateModel) e.getSource();
		if (model.isBusy())
			return;
		model.removeChangeListener(this);
		if ((model == RecordingMode.stateModelOf(this.owner)) && (!RecordingMode.stateModelOf(this.owner).isBusy())) {
			this.owner.resume();
		}
	}
}
