/*
 * Carries one role report: the role and zone ids and names, the level as text, and two times as
 * longs, all filled through setters.
 */
package com.mirorix.sj.bean;

public class SJUserExtraData {

	/**
	 * JobsTest expects only types 2, 3 and 4 to be passed on to the channel, and types 1 and 5 to
	 * be dropped.
	 */
	private int dataType;
	private String roleID;
	private String roleName;
	private String roleLevel;
	private String zoneID;
	private String zoneName;
	/**
	 * In milliseconds: JobsTest sets 1500000000000 and expects the channel to receive 1500000000
	 * seconds, and it expects zero to be replaced by the current time.
	 */
	private long roleCreateTime;
	private long roleLevelUpTime;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getZoneID() {
		return zoneID;
	}

	public void setZoneID(String zoneID) {
		this.zoneID = zoneID;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public long getRoleCreateTime() {
		return roleCreateTime;
	}

	public void setRoleCreateTime(long roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public long getRoleLevelUpTime() {
		return roleLevelUpTime;
	}

	public void setRoleLevelUpTime(long roleLevelUpTime) {
		this.roleLevelUpTime = roleLevelUpTime;
	}
}
