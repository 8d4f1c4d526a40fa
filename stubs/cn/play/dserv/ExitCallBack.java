// Stand-in for China Telecom egame's exit callback: the user's answer to CheckTool.exit.
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
