package jp.co.zenrerix.hunter;

/**
 * Holds the one GDT, made and initialised with the main activity when instance() first runs.
 */
public class Admgr {
	private static Admgr mInstance;
	public static GDT m_gdt;

	public static Admgr instance() {
		// The check is on m_gdt, not mInstance, so setting m_gdt to null makes a fresh pair on the
		// next call.
		if (m_gdt == null) {
			mInstance = new Admgr();
			m_gdt = new GDT();
			m_gdt.init(StarsMainActivity.activity);
		}
		return mInstance;
	}
}
