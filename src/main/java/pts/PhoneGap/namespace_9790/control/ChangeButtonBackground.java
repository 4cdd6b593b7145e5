package pts.PhoneGap.namespace_9790.control;

import android.view.View;
import android.widget.Button;

/**
 * 点击button更换Button背景
 * 
 */
public class ChangeButtonBackground {

	private Button[] btnArray;
	private Button[] selectedBtnArray;

	public ChangeButtonBackground(Button[] btnArray, Button[] selectedBtnArray) {
		this.btnArray = btnArray;
		this.selectedBtnArray = selectedBtnArray;
	}

	/**
	 * selectedBtnArray must be at least as long as btnArray. Only index current shows its
	 * selectedBtnArray button; an out-of-range current shows every btnArray button.
	 */
	public void changeButtonBackground(int current) {

		for (int i = 0; i < btnArray.length; i++) {
			if (i != current) {
				btnArray[i].setVisibility(View.VISIBLE);
				selectedBtnArray[i].setVisibility(View.GONE);
			} else {
				btnArray[i].setVisibility(View.GONE);
				selectedBtnArray[i].setVisibility(View.VISIBLE);
			}
		}
	}
}
