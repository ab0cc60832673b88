/*
 * Gathers the profile screens' one-argument lambdas into one stateless Function1. There are three
 * kinds: view binding inflation from a LayoutInflater, selection of one UI slice from a state
 * object, and a PackageInfo test and text view styling step used by the access control and
 * settings screens. The selector alone decides both the cast applied to the argument and the
 * static method called, and the result goes back unchanged.
 */
package com.mt.ui.screen.profile;

import android.content.pm.PackageInfo;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;

import com.mt.ui.state.ConfigState;
import com.mt.ui.state.InviteState;
import com.mt.ui.state.OrderState;
import com.mt.ui.state.ShopState;
import com.mt.ui.state.TicketState;
import com.mt.ui.state.UserState;

import kotlin.jvm.functions.Function1;

// Maps a single argument (inflater, state, view) for the profile screens, chosen by selector.
public final class ProfileItemMapper implements Function1 {
	public final int selector;

	public ProfileItemMapper(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke(Object value) {
		// The argument's runtime type must match the case's cast. For example, selector 3 expects
		// a UserState, and passing an InviteState throws ClassCastException.
		switch (selector) {
		// Selector 0 tests one PackageInfo through hasApplication, which can serve as a predicate
		// while the app list loads.
		case 0:
			return AccessControlActivity$loadApps$2.hasApplication((PackageInfo) value);
		case 1:
			// Cases that take a LayoutInflater, such as 1, 2, 8, 9 and 11, each inflate one
			// screen's view binding.
			return AccessControlActivity.inflateBinding((LayoutInflater) value);
		case 2:
			return ChangePwdActivity.inflateBinding((LayoutInflater) value);
		case 3:
			// The cases that take a state object reduce it to one slice, for example the user info
			// or logout part of UserState, which the screen can observe separately.
			return ChangePwdActivity.selectPwdUiState((UserState) value);
		case 4:
			return InviteActivity.selectInfoUiState((InviteState) value);
		case 5:
			return InviteActivity.selectInviteListUiState((InviteState) value);
		case 6:
			return InviteActivity.selectRecordListUiState((InviteState) value);
		case 7:
			return InviteActivity.selectRewardUiState((InviteState) value);
		case 8:
			return InviteActivity.inflateBinding((LayoutInflater) value);
		case 9:
			return OrderListActivity.inflateBinding((LayoutInflater) value);
		case 10:
			return OrderListActivity.mapListUiState((OrderState) value);
		case 11:
			return ProfileActivity.inflateBinding((LayoutInflater) value);
		case 12:
			return ProfileActivity.selectUserInfoUiState((UserState) value);
		case 13:
			return ProfileActivity.selectLogoutUiState((UserState) value);
		case 14:
			return ProfileActivity.selectSubscribeUiState((UserState) value);
		case 15:
			return ProfileActivity.selectShopUiState((ShopState) value);
		case 16:
			return SettingsActivity.inflateBinding((LayoutInflater) value);
		case 17:
			// Selector 17 applies the settings text style to the given text view and returns the
			// helper's result.
			return SettingsActivity.applyTextStyle((AppCompatTextView) value);
		case 18:
			return SettingsActivity.selectUserUiState((UserState) value);
		case 19:
			return SettingsActivity.selectConfigUiState((ConfigState) value);
		case 20:
			return TicketActivity.selectListUiState((TicketState) value);
		case 21:
			return TicketActivity.selectCloseUiState((TicketState) value);
		case 22:
			return TicketActivity.inflateBinding((LayoutInflater) value);
		case 23:
			return TicketMsgActivity.inflateBinding((LayoutInflater) value);
		case 24:
			return TicketMsgActivity.selectMsgListUiState((TicketState) value);
		case 25:
			return TicketMsgActivity.selectReplyUiState((TicketState) value);
		case 26:
			return TicketNewActivity.extractTicketNewUiState((TicketState) value);
		case 27:
			return TicketNewActivity.inflateBinding((LayoutInflater) value);
		case 28:
			return TrafficLogActivity.inflateBinding((LayoutInflater) value);
		// Selector 29, and any value outside 0 to 28, extracts the traffic log slice from a
		// UserState.
		default:
			return TrafficLogActivity.extractTrafficLogState((UserState) value);
		}
	}
}
