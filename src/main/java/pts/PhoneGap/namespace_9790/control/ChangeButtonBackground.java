package pts.PhoneGap.namespace_9790.control;

import android.view.View;
import android.widget.Button;

/**
 * 点击button更换Button背景
 * 
 */
public class ChangeButtonBackground {

	private Button[] btnArray;
	private Button[] btnArray1;

	public ChangeButtonBackground(Button[] btnArray, Button[] btnArray1) {
		this.btnArray = btnArray;
		this.btnArray1 = btnArray1;
	}

	/**
	 * btnArray1 must be at least as long as btnArray. Only index current shows its btnArray1
	 * button; an out-of-range current shows every btnArray button.
	 */
	public void changeButtonBackground(int current) {

		for (int i = 0; i < btnArray.length; i++) {
			if (i != current) {
				btnArray[i].setVisibility(View.VISIBLE);
				btnArray1[i].setVisibility(View.GONE);
			} else {
				btnArray[i].setVisibility(View.GONE);
				btnArray1[i].setVisibility(View.VISIBLE);
			}
		}
	}
}
