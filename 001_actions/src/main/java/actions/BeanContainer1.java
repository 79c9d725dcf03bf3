/*
 * Builds a frame that creates components from class names typed at runtime and outlines the latest
 * one in red. The Bean menu and the toolbar are both built from the same Action array, which
 * ActionIntrospector returns for this object and the superclass of its runtime class. newBean adds
 * each created component to a flow-laid panel and makes it activeBean, which paint then outlines.
 * loadBean and saveBean only print a message.
 */
package actions;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.io.File;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

public class BeanContainer1 extends MyFrame
{
	protected File currentFile;
	protected Component activeBean;
	protected JFileChooser chooser;
	protected JPanel beanArea;
	
	public BeanContainer1()
	{
		super("BeanContainer 1.0");
		setJMenuBar(new JMenuBar());
		JMenu fileMenu = ActionUtilities.createMenu("File", new AppCloser());
		getJMenuBar().add(fileMenu);
		Action[] myActions = ActionIntrospector.getActions(this, getClass().getSuperclass());
		JMenu beanMenu = ActionUtilities.createMenu("Bean", myActions);
		// createMenu can return null; the Bean menu is then left out, while the toolbar is still
		// added.
		if (beanMenu != null)
			getJMenuBar().add(beanMenu);
		beanArea = new JPanel(new FlowLayout());
		getContentPane().add(beanArea, "Center");
		JToolBar toolBar = ActionUtilities.createToolBar(myActions);
		getContentPane().add(toolBar, "North");
	}
	public void newBean() 
	{
		String result = JOptionPane.showInputDialog(this, "New Bean Class Name:");
		if (result == null)
			return;
		try 
		{
			// Loaded through the context class loader, so the text must be a fully qualified name
			// such as javax.swing.JButton, and the class needs an accessible no-argument
			// constructor.
			Class beanClass = Thread.currentThread().getContextClassLoader().loadClass(result);
			Object newBean = beanClass.newInstance();
			// Objects that are not Components are created and then dropped without any notice.
			if (newBean instanceof Component)
			{
				activeBean = (Component)newBean;
				beanArea.add(activeBean);
				// revalidate lays out the panel again for the new child; repaint redraws the frame
				// so paint moves the red outline to the new bean.
				beanArea.revalidate();
				repaint();
			}
		} 
		catch (ClassNotFoundException e) 
		{
			System.err.println();
			e.printStackTrace(System.err);
		} 
		catch (InstantiationException e) 
		{
			System.err.println();
			e.printStackTrace(System.err);
		} 
		catch (IllegalAccessException e) 
		{
			System.err.println();
			e.printStackTrace(System.err);
		}
	}
	public void loadBean()
	{
		System.err.println("load...");
	}
	public void saveBean()
	{
		System.err.println("save...");			
	}
	public void paint(Graphics g)
	{
		super.paint(g);
		Graphics2D g2d = (Graphics2D)g;
		// Nothing is outlined until newBean has added a component.
		if (activeBean == null)
			return;
		// Bounds are relative to the bean's parent, so they are converted to the frame's coordinates.
		Shape bounds = SwingUtilities.convertRectangle(activeBean.getParent(), activeBean.getBounds(), this);
		Color saveColor = g2d.getColor();
		g2d.setColor(Color.red);
		g2d.draw(bounds);
		g2d.setColor(saveColor);
	}
	public static void main(String[] args)
	{
		BeanContainer1 frame = new BeanContainer1();
		frame.setVisible(true);
	}
}
