/*
 * Keeps one string in record 1 of a record store, which BottlesShooter reads at start-up as the
 * sound setting.
 */
import javax.microedition.rms.RecordStore;

public final class ScoreStore
{
	private RecordStore store;
	private String storeName = "alex8";
	
	public ScoreStore()
	{
		try {
			store = RecordStore.openRecordStore(storeName, true);
			// A next ID of 2 or more means record 1 was added before, so only a new store gets the
			// initial "0".
			if (store.getNextRecordID() >= 2) return;
                        
			byte[] b = "0".getBytes();
			try {
				int recId;
				recId = store.addRecord(b, 0, b.length);
				System.out.println("id =" +recId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		catch (Exception e) {e.printStackTrace();}
	}
	
	public final void saveRecord(String data, int score)
	{
		byte[] b = data.getBytes();
		try {
			store.setRecord(1, b, 0, b.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
			
	public final String loadRecord()
	{
		// Returns an empty string if the read fails.
		String record = "";
		try {
			byte[] recData = store.getRecord(1);
			record = new String(recData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return record;
	}
}
