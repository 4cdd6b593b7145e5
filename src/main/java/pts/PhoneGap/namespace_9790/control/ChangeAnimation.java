/*
 * Plays paired slide animations when the visible page changes between indexed views. Both
 * constructors load the same four push animations from resources, but one keeps an array of views
 * and the other a map keyed by integer ids. Callers must use the start method that matches their
 * constructor, because the other structure is left null. The direction comes from comparing the
 * two indexes: moving to a higher index plays the left animations, and moving to a lower one plays
 * the right animations.
 */
package pts.PhoneGap.namespace_9790.control;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.HashMap;

import pts.PhoneGap.namespace_9790.R;

public class ChangeAnimation {

	
	private Animation leftInAnimation;
	private Animation leftOutAnimation;
	private Animation rightInAnimation;
	private Animation rightOutAnimation;
	Context mContext;	
	ViewGroup[] layoutArray;
	HashMap<Integer,FrameLayout> map;

	public ChangeAnimation(Context context,ViewGroup[] layoutArray){
		mContext=context;
		this.layoutArray=layoutArray;
		leftInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in);
		leftOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_out);
		rightInAnimation = AnimationUtils.loadAnimation(mContext,R.anim.push_right_in);
		rightOutAnimation = AnimationUtils.loadAnimation(mContext,R.anim.push_right_out);
		
	}
	public ChangeAnimation(Context context,HashMap<Integer,FrameLayout> map){
		mContext=context;
		this.map=map;
		leftInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in);
		leftOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_out);
		rightInAnimation = AnimationUtils.loadAnimation(mContext,R.anim.push_right_in);
		rightOutAnimation = AnimationUtils.loadAnimation(mContext,R.anim.push_right_out);
		
	}

	/**
	 * 确认哪个动画效果
	 */
	public void startChangeAnimationForArray(int before,int current){
		
		// Equal indexes, for example 2 and 2, match neither branch, so nothing is animated.
		if(before>current){
			layoutArray[before].startAnimation(rightOutAnimation);
			layoutArray[current].startAnimation(rightInAnimation);
		}
		else if(before<current){
			layoutArray[before].startAnimation(leftOutAnimation);
			layoutArray[current].startAnimation(leftInAnimation);	
		}
	}
	/**
	 * Equal keys here fall to the else branch and play the right animations. A key absent from the
	 * map gives null, and startAnimation then throws NullPointerException.
	 */
	public void startChangeAnimationForMap(int beforeView,int currentView){
		ViewGroup before=map.get(beforeView);
		ViewGroup current=map.get(currentView);
		if(beforeView<currentView){
			before.startAnimation(leftOutAnimation);
			current.startAnimation(leftInAnimation);	
		}else {
			before.startAnimation(rightOutAnimation);
			current.startAnimation(rightInAnimation);
		}
	}
	
	
}
