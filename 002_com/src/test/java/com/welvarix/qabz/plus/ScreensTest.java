/*
 * Drives the app's screens in Robolectric the way a person would: each test calls open() to build
 * the launcher, tap one entry and build the activity that the tap started, then taps tabs with
 * page(), fills fields with type() and presses buttons. Field errors, dialogs, dialled tel: codes
 * and purchase attempts are then checked. open() removes the active network before the tap unless
 * the online field is set, which lets buys() recognise a purchase attempt by the NO_NETWORK toast.
 * Several pages reuse the same view ids, so every lookup after page() goes through that page's own
 * view rather than the activity.
 */
package com.welvarix.qabz.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import chargeapi.ChargeApiServer;

import com.solsario.charge.library.SayanCharge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The screens as the launcher joins them. Purchases run with no network, so reaching the charge
 * library shows its network failure at once and nothing leaves the machine; one test orders from
 * the charge API stand-in on 127.0.0.1 instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * The toast text that buys() treats as proof that a tap got as far as a purchase; with no
	 * network the purchase shows it straight away.
	 */
	private static final String NO_NETWORK = "خطایی در سیستم رخ داده است، از شما کاربر گرامی پوزش می طلبیم";
	/**
	 * BAD_NUMBER, BAD_AMOUNT and BAD_ID are compared with EditText.getError() on the phone-number,
	 * custom-amount and bill or payment id fields.
	 */
	private static final String BAD_NUMBER = "شماره معتبر نیست";
	private static final String BAD_AMOUNT = "مبلغ وارد شده معتبر نیست";
	private static final String BAD_ID = "ورودی نامعتبر است";

	/**
	 * The launcher built by the latest open(); clickedScreen() taps more of its entries.
	 */
	private MainActivity main;
	/**
	 * JUnit makes a new instance for each test, so this starts false every time; only the ordering
	 * test sets it, to keep a network.
	 */
	private boolean online;

	// --- how a person gets around ---

	/** Starts the launcher and the screen behind one of its entries, as the phone would. */
	private <T extends Activity> T open(int entry, Class<T> type) {
		// setup() takes the activity through create, start and resume and makes it visible, so its
		// entries can be clicked.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		if (!online) {
			ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
			// With no active network info, a connectivity check through this service sees no
			// connection, so purchases fail locally instead of going out.
			shadowOf(cm).setActiveNetworkInfo(null);
		}
		main.findViewById(entry).performClick();
		// The click only records the started intent; start() checks its target and builds a fresh
		// activity from it.
		return start(shadowOf(main).getNextStartedActivity(), type);
	}

	private static <T extends Activity> T start(Intent intent, Class<T> type) {
		// If the entry started nothing, the intent is null and this line throws instead of failing
		// an assertion.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static ViewGroup tabStrip(Activity a) {
		// The strip's children are the tabs, in page order, which is why tests count and tap them
		// by index.
		return (ViewGroup) a.findViewById(R.id.slidin_tab);
	}

	/** Taps the tab of a page and returns that page's view. */
	private static View page(FragmentActivity a, int position) {
		tabStrip(a).getChildAt(position).performClick();
		// Idling the main looper lets the pager move and the page's fragment be attached before it
		// is looked up; the assertion proves the tap landed on that position.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(position, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
		// The lookup relies on the tag that FragmentPagerAdapter gives the fragment at each
		// position; if no fragment has that tag, getView() throws.
		return a.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
	}

	/**
	 * setText replaces the whole field content without key events, so an earlier value never
	 * lingers.
	 */
	private static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Null means no error is shown, which the custom-amount test uses to see that the amount was
	 * never checked.
	 */
	private static String error(View root, int id) {
		CharSequence e = ((EditText) root.findViewById(id)).getError();
		return e == null ? null : e.toString();
	}

	/** Taps a view and tells whether the tap reached SayanCharge.purchase. */
	private static boolean buys(View root, int id) {
		// Clears earlier toasts so that a toast from an earlier tap cannot count as this one.
		ShadowToast.reset();
		root.findViewById(id).performClick();
		// Any other toast, or none at all, gives false; a refused input shows its problem as a
		// field error instead.
		return NO_NETWORK.equals(ShadowToast.getTextOfLatestToast());
	}

	/** Taps a view and returns the code it dialled (ACTION_CALL, tel:). */
	private static String dials(Activity a, View root, int id) {
		root.findViewById(id).performClick();
		Intent call = shadowOf(a).getNextStartedActivity();
		// A dial must be ACTION_CALL with a tel: URI; the returned part is what follows "tel:".
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel", call.getData().getScheme());
		return call.getData().getSchemeSpecificPart();
	}

	/** Taps a view that opens a dialog and returns the dialog's content. */
	private static View dialog(View root, int id) {
		root.findViewById(id).performClick();
		// The last dialog shown. Its decor view is returned so that the dialog's own views can be
		// found by id.
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d.getWindow().getDecorView();
	}

	// --- each screen as a user takes it ---

	@Test
	public void launcherLoadsFontSetsUpChargeAndOffersFourScreens() throws Exception {
		// Clears SayanCharge's private static appContext and the static font first, so the
		// assertions after open() prove that the launcher set them again rather than an earlier
		// test.
		java.lang.reflect.Field context = SayanCharge.class.getDeclaredField("appContext");
		context.setAccessible(true);
		context.set(null, null);
		MainActivity.yekanfont = null;

		// The Irancell entry only serves to start the launcher here; the other three entries are
		// checked through clickedScreen().
		MainIrancell irancell = open(R.id.txt_main_irancell, MainIrancell.class);
		assertNotNull(MainActivity.yekanfont);
		assertNotNull(context.get(null));
		assertEquals(MainHamrah.class.getName(), clickedScreen(R.id.txt_main_hamrah));
		assertEquals(MainRightell.class.getName(), clickedScreen(R.id.txt_main_rightell));
		assertEquals(Qabz.class.getName(), clickedScreen(R.id.txt_main_qabz));
		assertNotNull(irancell);
	}

	/**
	 * Each call consumes the intent its tap started, so every check reads its own.
	 */
	private String clickedScreen(int entry) {
		main.findViewById(entry).performClick();
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void irancellDirectChargeCodeAndCustomAmount() {
		MainIrancell a = open(R.id.txt_main_irancell, MainIrancell.class);
		assertEquals("ایرانسل", text(a.getWindow().getDecorView(), R.id.txt_main_action_title));
		ViewGroup tabs = tabStrip(a);
		assertEquals(3, tabs.getChildCount());
		assertEquals("شارژ به مبلغ دلخواه", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("دریافت کد شارژ", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertEquals("شارژ مستقیم", ((TextView) tabs.getChildAt(2)).getText().toString());
		// The pager opens on the last tab, direct charge (position 2), and the strip marks that
		// tab as selected.
		assertEquals(2, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
		assertTrue(tabs.getChildAt(2).isSelected());

		View direct = page(a, 2);
		// An amount tapped before any number is typed is refused with a field error, and no
		// confirm dialog opens.
		direct.findViewById(R.id.txt_i_5).performClick();
		assertEquals(BAD_NUMBER, error(direct, R.id.edt_i_direct));
		assertNull(ShadowDialog.getLatestDialog());
		type(direct, R.id.edt_i_direct, "09351234567");
		// With a valid number the same button opens a confirm dialog whose two buttons both reach
		// the purchase.
		View d = dialog(direct, R.id.txt_i_5);
		assertEquals("شارژ پنج هزار تومانی", text(d, R.id.txt_dialog_dec));
		assertTrue(buys(d, R.id.txt_dialog_adi));
		assertTrue(buys(d, R.id.txt_dialog_shegeft));

		View code = page(a, 1);
		assertTrue(tabs.getChildAt(1).isSelected());
		// The code page has its own number field under the same id, still empty, so its first tap
		// is refused.
		assertFalse(buys(code, R.id.txt_i_10));
		type(code, R.id.edt_i_direct, "09351234567");
		assertTrue(buys(code, R.id.txt_i_10));

		View custom = page(a, 0);
		type(custom, R.id.edt_i_custom_tell, "09351234567");
		type(custom, R.id.edt_i_custom_money, "50000");
		assertTrue(buys(custom, R.id.txt_i_custom_direct));

		// The header image finishes the screen.
		a.findViewById(R.id.imageView1).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void hamrahChargesAndOtherServices() {
		MainHamrah a = open(R.id.txt_main_hamrah, MainHamrah.class);
		assertEquals("همراه اول", text(a.getWindow().getDecorView(), R.id.txt_main_action_title));
		assertEquals(3, tabStrip(a).getChildCount());

		View direct = page(a, 2);
		type(direct, R.id.edt_i_direct, "09351234567");
		// An Irancell-prefixed 0935 number is refused on the Hamrah screen, while 0912 passes:
		// each screen checks its own operator's prefix.
		assertFalse(buys(direct, R.id.txt_i_20));
		assertEquals(BAD_NUMBER, error(direct, R.id.edt_i_direct));
		type(direct, R.id.edt_i_direct, "09121234567");
		assertTrue(buys(direct, R.id.txt_i_20));

		View code = page(a, 1);
		type(code, R.id.edt_i_direct, "09121234567");
		assertTrue(buys(code, R.id.txt_i_1));

		View other = page(a, 0);
		// The other-services page dials fixed codes either directly or from the button of a dialog
		// it opens.
		assertEquals("*140*11#", dials(a, other, R.id.txt_h_other_etebar));
		assertEquals("*1000*1#", dials(a, other, R.id.txt_h_other_namahdud));
		assertEquals("*100*2*1#", dials(a, dialog(other, R.id.txt_h_other_net), R.id.txt_h_dialog_net_day));
		assertEquals("*10*3*1*1#", dials(a, dialog(other, R.id.txt_h_other_sms), R.id.txt_h_dialog_sms_100));
		// The SMS dialog is opened again for its second button, because dialog() taps the opener
		// every time.
		assertEquals("*10*3*1*0#", dials(a, dialog(other, R.id.txt_h_other_sms), R.id.txt_h_dialog_sms_mande));
		assertEquals("*111*2*6*2#", dials(a, dialog(other, R.id.txt_h_other_mizban), R.id.txt_h_dialog_mizban_call));
		other.findViewById(R.id.txt_h_other_pishvaz).performClick();
		Intent tones = shadowOf(a).getNextStartedActivity();
		assertEquals(AhangePishvaz.class.getName(), tones.getComponent().getClassName());
		// The ringback entry passes flag "2" from Hamrah; Rightell passes "3".
		assertEquals("2", tones.getStringExtra("flag"));
	}

	@Test
	public void rightellChargesAndOtherServices() {
		MainRightell a = open(R.id.txt_main_rightell, MainRightell.class);
		assertEquals("رایتل", text(a.getWindow().getDecorView(), R.id.txt_main_action_title));
		assertEquals(4, tabStrip(a).getChildCount());
		// Rightell has four tabs and opens on the last one (3).
		assertEquals(3, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());

		View direct = page(a, 3);
		type(direct, R.id.edt_i_direct, "09221234567");
		assertTrue(buys(direct, R.id.txt_i_50));

		View code = page(a, 2);
		type(code, R.id.edt_i_direct, "09221234567");
		assertTrue(buys(code, R.id.txt_i_2));

		View custom = page(a, 1);
		type(custom, R.id.edt_i_custom_tell, "09221234567");
		type(custom, R.id.edt_i_custom_money, "30000");
		assertTrue(buys(custom, R.id.txt_i_custom_direct));

		View other = page(a, 0);
		assertEquals("*140#", dials(a, other, R.id.txt_r_other_etebar));
		assertEquals("*142*1*3#", dials(a, other, R.id.txt_r_other_deka));
		assertEquals("*142*1*2#", dials(a, other, R.id.txt_r_other_sms));
		assertEquals("*142*1*1*1#", dials(a, dialog(other, R.id.txt_r_other_net), R.id.txt_r_dialog_net_paye));

		View mizban = dialog(other, R.id.txt_r_other_mizban);
		// A 10-digit number is refused inside the dialog, and nothing is dialled.
		type(mizban, R.id.edt_r_mizban, "0922123456");
		mizban.findViewById(R.id.txt_r_dialog_mizban).performClick();
		assertEquals(BAD_NUMBER, error(mizban, R.id.edt_r_mizban));
		assertNull(shadowOf(a).getNextStartedActivity());
		type(mizban, R.id.edt_r_mizban, "09221234567");
		// The host code carries the typed number: "*444*" + "09221234567" + "#".
		assertEquals("*444*09221234567#", dials(a, mizban, R.id.txt_r_dialog_mizban));

		other.findViewById(R.id.txt_r_other_pishvaz).performClick();
		assertEquals("3", shadowOf(a).getNextStartedActivity().getStringExtra("flag"));
	}

	@Test
	public void ringbackTonesListGroupsThenTheGroupsTones() {
		MainRightell rightell = open(R.id.txt_main_rightell, MainRightell.class);
		page(rightell, 0).findViewById(R.id.txt_r_other_pishvaz).performClick();
		AhangePishvaz groups = start(shadowOf(rightell).getNextStartedActivity(), AhangePishvaz.class);

		ListView list = (ListView) groups.findViewById(R.id.pishvazlist);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("پاپ", rowText(list, 0, R.id.txt_songer_name));
		assertEquals("بی کلام", rowText(list, 1, R.id.txt_songer_name));
		assertEquals("محلی", rowText(list, 2, R.id.txt_songer_name));

		// Choosing the second group starts AhangePishvazCode and passes the screen's flag "3" on.
		shadowOf(list).performItemClick(1);
		Intent chosen = shadowOf(groups).getNextStartedActivity();
		assertEquals("3", chosen.getStringExtra("flag"));
		AhangePishvazCode tones = start(chosen, AhangePishvazCode.class);
		ListView toneList = (ListView) tones.findViewById(R.id.pishvazlist);
		assertEquals(2, toneList.getAdapter().getCount());
		assertEquals("شبنم", rowText(toneList, 0, R.id.txt_pishvaz_name));
		assertEquals("کدآهنگ: 3301", rowText(toneList, 0, R.id.txt_pishvaz_kode));
		assertEquals("کوهستان", rowText(toneList, 1, R.id.txt_pishvaz_name));
		assertEquals("کدآهنگ: 3302", rowText(toneList, 1, R.id.txt_pishvaz_kode));
	}

	private static String rowText(ListView list, int row, int id) {
		ListAdapter adapter = list.getAdapter();
		// Builds the row from the adapter directly, so the check does not depend on the ListView
		// having laid its rows out.
		return text(adapter.getView(row, null, list), id);
	}

	@Test
	public void billPaymentDialsBillAndPaymentIds() {
		Qabz a = open(R.id.txt_main_qabz, Qabz.class);
		View root = a.getWindow().getDecorView();
		type(root, R.id.edt_q_qabz, "123456");
		type(root, R.id.edt_q_pardakht, "12345");
		root.findViewById(R.id.txt_q_submit).performClick();
		// A 6-character bill id passes, but a 5-character payment id is refused on its own field,
		// and nothing is dialled.
		assertEquals(BAD_ID, error(root, R.id.edt_q_pardakht));
		assertNull(shadowOf(a).getNextStartedActivity());
		type(root, R.id.edt_q_pardakht, "654321");
		// The code is "*720*3*2*" + bill id + "*" + payment id + "#".
		assertEquals("*720*3*2*123456*654321#", dials(a, root, R.id.txt_q_submit));
	}

	// --- the rules that the screens rest on ---

	@Test
	public void numberRuleIsElevenCharactersWithTheOperatorsPrefix() {
		MainIrancell a = open(R.id.txt_main_irancell, MainIrancell.class);
		View code = page(a, 1);
		// Refused in turn: an empty number, 10 characters, 12 characters, Rightell's 0922 prefix
		// on the Irancell screen, and a number without the leading 0.
		for (String bad : new String[] { "", "0935123456", "093512345678", "09221234567", "9351234567x" }) {
			type(code, R.id.edt_i_direct, bad);
			assertFalse(bad, buys(code, R.id.txt_i_1));
			assertEquals(bad, BAD_NUMBER, error(code, R.id.edt_i_direct));
		}
		type(code, R.id.edt_i_direct, "093abcdefgh");
		// Letters after "093" still pass, since the rule as tested only looks at the 11-character
		// length and the prefix.
		assertTrue(buys(code, R.id.txt_i_1));
	}

	@Test
	public void customAmountChecksTheNumberFirstThenTenThousandToTwoAndAHalfMillion() {
		MainIrancell irancell = open(R.id.txt_main_irancell, MainIrancell.class);
		View custom = page(irancell, 0);
		type(custom, R.id.edt_i_custom_tell, "0935123456");
		type(custom, R.id.edt_i_custom_money, "");
		assertFalse(buys(custom, R.id.txt_i_custom_direct));
		assertEquals(BAD_NUMBER, error(custom, R.id.edt_i_custom_tell));
		// With a bad number and an empty amount, only the number error appears, so checking stops
		// at the number.
		assertNull(error(custom, R.id.edt_i_custom_money));
		type(custom, R.id.edt_i_custom_tell, "09351234567");
		// Refused amounts: below 10000, above 2500000, non-numeric, and an 11-digit value that is
		// larger than an int can hold.
		for (String bad : new String[] { "", "9999", "2500001", "abc", "99999999999" }) {
			type(custom, R.id.edt_i_custom_money, bad);
			assertFalse(bad, buys(custom, R.id.txt_i_custom_direct));
			assertEquals(bad, BAD_AMOUNT, error(custom, R.id.edt_i_custom_money));
		}
		// Both bounds are inclusive: 10000 and 2500000 pass.
		for (String good : new String[] { "10000", "2500000" }) {
			type(custom, R.id.edt_i_custom_money, good);
			assertTrue(good, buys(custom, R.id.txt_i_custom_direct));
		}

		MainRightell rightell = open(R.id.txt_main_rightell, MainRightell.class);
		custom = page(rightell, 1);
		type(custom, R.id.edt_i_custom_tell, "09221234567");
		for (String bad : new String[] { "", "9999", "2500001" }) {
			type(custom, R.id.edt_i_custom_money, bad);
			assertFalse(bad, buys(custom, R.id.txt_i_custom_direct));
			assertEquals(bad, BAD_AMOUNT, error(custom, R.id.edt_i_custom_money));
		}
		for (String good : new String[] { "10000", "2500000" }) {
			type(custom, R.id.edt_i_custom_money, good);
			assertTrue(good, buys(custom, R.id.txt_i_custom_direct));
		}
	}

	@Test
	public void billAndPaymentIdsAreSixToFourteenCharacters() {
		Qabz a = open(R.id.txt_main_qabz, Qabz.class);
		View root = a.getWindow().getDecorView();
		// The payment id is already valid, so each failure here comes from the bill id: 0, 5 and
		// 15 characters are refused, and 14 passes.
		type(root, R.id.edt_q_pardakht, "123456");
		for (String bad : new String[] { "", "12345", "123456789012345" }) {
			type(root, R.id.edt_q_qabz, bad);
			root.findViewById(R.id.txt_q_submit).performClick();
			assertEquals(bad, BAD_ID, error(root, R.id.edt_q_qabz));
			assertNull(shadowOf(a).getNextStartedActivity());
		}
		type(root, R.id.edt_q_qabz, "12345678901234");
		for (String bad : new String[] { "12345", "123456789012345" }) {
			type(root, R.id.edt_q_pardakht, bad);
			root.findViewById(R.id.txt_q_submit).performClick();
			assertEquals(bad, BAD_ID, error(root, R.id.edt_q_pardakht));
			assertNull(shadowOf(a).getNextStartedActivity());
		}
		type(root, R.id.edt_q_pardakht, "12345678901234");
		assertEquals("*720*3*2*12345678901234*12345678901234#", dials(a, root, R.id.txt_q_submit));
	}

	@Test
	public void eachScreenOrdersItsAmountAndNumberForItsOperator() throws Exception {
		// The test relies on the app reading the charge.api.base property to reach this local
		// server; online keeps open() from removing the network.
		ChargeApiServer server = ChargeApiServer.start(0);
		System.setProperty("charge.api.base", server.baseAddress());
		online = true;
		try {
			MainIrancell irancell = open(R.id.txt_main_irancell, MainIrancell.class);
			View custom = page(irancell, 0);
			type(custom, R.id.edt_i_custom_tell, "09351234567");
			type(custom, R.id.edt_i_custom_money, "12345");
			custom.findViewById(R.id.txt_i_custom_direct).performClick();
			// The order names amount, number and operator code: Irancell 1, Hamrah 2, Rightell 3.
			// Custom amounts are ordered as typed, so 12345 stays 12345.
			assertTrue(order(irancell).contains("شارژ 12345 ریال برای 09351234567 (اپراتور 1،"));

			MainHamrah hamrah = open(R.id.txt_main_hamrah, MainHamrah.class);
			View direct = page(hamrah, 2);
			type(direct, R.id.edt_i_direct, "09121234567");
			direct.findViewById(R.id.txt_i_2).performClick();
			// The direct page's txt_i_2 button orders 20000.
			assertTrue(order(hamrah).contains("شارژ 20000 ریال برای 09121234567 (اپراتور 2،"));

			MainRightell rightell = open(R.id.txt_main_rightell, MainRightell.class);
			custom = page(rightell, 1);
			type(custom, R.id.edt_i_custom_tell, "09221234567");
			type(custom, R.id.edt_i_custom_money, "30000");
			custom.findViewById(R.id.txt_i_custom_direct).performClick();
			assertTrue(order(rightell).contains("شارژ 30000 ریال برای 09221234567 (اپراتور 3،"));
		} finally {
			// Clears the property and stops the server even on failure, so later tests stay
			// offline.
			System.clearProperty("charge.api.base");
			server.stop();
		}
	}

	/** Waits for the purchase to open the gateway and returns the order that its page shows. */
	private static String order(Activity a) throws Exception {
		ShadowToast.reset();
		Intent gateway = null;
		// Polls up to 1000 times at 10 ms, about 10 seconds, and idles the main looper each time
		// so that work posted from the purchase runs. It stops at the first started activity or
		// the first toast.
		for (int i = 0; i < 1000 && gateway == null && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			gateway = shadowOf(a).getNextStartedActivity();
		}
		// The toast text is the failure message, so a purchase that ended in a toast shows why.
		assertNotNull(ShadowToast.getTextOfLatestToast(), gateway);
		assertEquals(Intent.ACTION_VIEW, gateway.getAction());
		// The gateway's ACTION_VIEW URL is fetched over HTTP and read as UTF-8.
		try (InputStream page = new URL(gateway.getDataString()).openStream()) {
			return new String(page.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
