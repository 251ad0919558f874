/*
 * Holds the fields of one client record and converts it to and from a JSONObject. fromJson
 * requires name, clid, apid and pacemaker, and stamps the parse time. toJson writes those four
 * fields plus the timestamp.
 */
package app.callinfo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientRecord implements Serializable
{
	public String clid;
	public String apid;
	public String name;
	public boolean pacemaker;
	/**
	 * Stays 0 until set; fromJson never reads a timestamp from the JSON.
	 */
	public long timestamp = 0;

	public long getTimestamp()
	{
		return this.timestamp;
	}

	public String getClid()
	{
		return this.clid;
	}
	public boolean isPacemaker()
	{
		return pacemaker;
	}

	public String getApid()
	{
		return apid;
	}

	public String getName()
	{
		return name;
	}

	public void setClid(String clid)
	{
		this.clid = clid;
	}

	public void setApid(String apid)
	{
		this.apid = apid;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setPacemaker(boolean pacemaker)
	{
		this.pacemaker = pacemaker;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}



	/**
	 * getString and getBoolean throw JSONException when a key is missing, so a partial object
	 * fails as a whole. The timestamp is the local clock at parse time, so a record round-tripped
	 * through toJson and fromJson gets a fresh one.
	 */
	public static ClientRecord fromJson(JSONObject jobj) throws JSONException
	{
		ClientRecord apiResponse = new ClientRecord();
		apiResponse.setName(jobj.getString("name"));
		apiResponse.setClid(jobj.getString("clid"));
		apiResponse.setApid(jobj.getString("apid"));
		apiResponse.setPacemaker(jobj.getBoolean("pacemaker"));
		apiResponse.setTimestamp(System.currentTimeMillis());
		return apiResponse;
	}

	public static JSONObject toJson(ClientRecord clientRecord)
	{
		if (clientRecord == null)
		{
			return null;
		}

		// Each put is wrapped separately so that one failing key does not drop the others. A null
		// string field is not stored, since put with a null value removes the key, and fromJson
		// would then reject the result.
		JSONObject json = new JSONObject();

		try
		{
			json.put("name", clientRecord.getName());
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		try
		{
			json.put("clid", clientRecord.getClid());
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		try
		{
			json.put("apid", clientRecord.getApid());
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		try
		{
			json.put("pacemaker", clientRecord.isPacemaker());
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		try
		{
			json.put("timestamp", clientRecord.getTimestamp());
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}
}
