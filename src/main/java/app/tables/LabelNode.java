/*
 * A CellRef in a PositionModel that may carry a RenderState. When present, the painter is linked
 * back to this node, supplies the position used to resolve it in another PositionModel, and
 * supplies its label text for toString.
 */
package app.tables;

import app.reflect.CellRef;
import app.reflect.Owner;

class LabelNode extends CellRef {
	RenderState painter;
	
	protected LabelNode(final PositionModel owner, final RenderState painter) {
		super(owner);

		if (painter != null) {
			this.painter = painter;
			this.painter.setCellRef(this);
		}
	}
	
	public PositionModel getOwner() {
		return (PositionModel) getContainer();
	}
	
	public CellRef resolve(final Owner owner) {
		if(owner instanceof PositionModel && this.painter != null){
			return ((PositionModel) owner).getCellAt(this.painter.getPosition());
		}
		return super.resolve(owner);
	}

	public String toString() {
		if (this.painter != null && this.painter.labelCount() > 0) {
			final String painterText = this.painter.getLabelText();
			if (painterText != null && painterText.length() > 0) {
				return painterText;
			}
		}
		return super.toString();
	}
}
